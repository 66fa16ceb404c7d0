/*
 * Binds notebook records to list rows, one row per entry in data. Each entry is a Map whose
 * "mm_content_all" value is a JSON string. getView parses it with DbJsonUtil into DBParametersMM
 * records and shows a title and a shortened content. The row's delete and content views get
 * DeleteClickListener and ContentClickListener, which pass the row position and text on to the
 * NoteBookListListener held in listener. Each constructor rebuilds a static map of per-position
 * check flags.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvevo.nfctaskediter.db.DBParametersMM;
import com.dalvevo.nfctaskediter.ui.ImgBtnBtnView;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NoteBookListAdapter extends BaseAdapter
{
    private static final String TAG_ASSIST   = "["+NoteBookListAdapter.class.getSimpleName()+"]";
    /**
     * Static, so every adapter instance shares it, and constructing a new adapter resets it to all
     * false.
     */
    private static HashMap checkStates;
    
    private Context context = null;
    private LayoutInflater inflater = null;
    private ArrayList data;

    /**
     * Package-private so the click listeners can reach it; they call it with the row position.
     */
    NoteBookListListener listener;
    
    public NoteBookListAdapter(ArrayList data,Context context,NoteBookListListener listener) {
       this.context = context;
       // A null list becomes an empty one, so getCount returns 0 instead of throwing.
       if(data==null)
       {
           LogUtil.warn("nfcdev/nfc",TAG_ASSIST+"data.is null");
           this.data = new ArrayList();
       }else{
           this.data    = data;
       }
       this.listener=listener;
       inflater = LayoutInflater.from(this.context);
       
       checkStates = new HashMap();
       initCheckStates();
    }
    
    /**
     * Keys are the positions 0 to size-1; for example, a 3-item list gives {0:false, 1:false,
     * 2:false}.
     */
    private void initCheckStates() {
       for(int i=0; i<data.size(); i++)
       {
           (getCheckStates()).put(i, false);
       }
    }

    public HashMap getCheckStates() {
        return checkStates;
    }
    
    /**
     * Replaces the list and redraws. checkStates is not rebuilt, so it keeps the keys from the
     * constructor's list.
     */
    public void setData(ArrayList data)
    {
    	this.data = data;
		super.notifyDataSetChanged();
    }
    @SuppressWarnings("unchecked")
	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id.
		return position;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder;
		// A new row is inflated only when no recycled view is offered; recycled rows reuse the
		// ViewHolder stored in their tag.
		if (convertView == null)
		{
			holder = new ViewHolder();
			
			convertView = inflater.inflate(R.layout.listview_mm_item, null);
			holder.itemView = (ImgBtnBtnView) convertView.findViewById(R.id.llmm_item);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Parsed again on every bind. Only the last record's values survive the loop. On an empty
		// list the title and content stay null.
		holder.content=null;
		holder.title=null;
		// Each entry is cast to Map and its "mm_content_all" value to String before parsing.
		ArrayList dbList=DbJsonUtil.jsonToDbMMList((String)((Map)this.data.get(position)).get("mm_content_all"));
        for(int i=0;i< dbList.size();i++){
        	DBParametersMM db=(DBParametersMM)dbList.get(i);
        	holder.content=db.getContent();	
        	holder.title=db.getTitle();
        	holder.switchState=db.getMMSwitch();
        }
		
		// Copied into finals so each new listener keeps this row's text rather than reading the
		// recycled holder later.
		final String title=holder.title;
		final String content=holder.content;
		
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "content=" + content+",title="+title);
		// On null, the row's text and listeners are cleared.
		if (title == null ||content ==null) {
			LogUtil.error("nfcdev/nfc", TAG_ASSIST + "error in here!!,data2Show is null");
			holder.itemView.setText( new String[] { "", ""});
			holder.itemView.getDelteView().setOnClickListener(null);
			holder.itemView.getContentView().setOnClickListener(null);
		} else 
		{
			// A 10-char content is shown whole. A longer one shows only its first 10 chars, since
			// substring(0,10) stops before index 10.
			if(content.length()<=10)
			{
				holder.itemView.setText( new String[] { title, content});
			}
			else
			{
				holder.itemView.setText( new String[] { title, content.substring(0,10)});
			}	
			// Only rows that have both a title and content get the selectable background.
			holder.itemView.setLayoutBackgroud(context.getResources().getDrawable(R.drawable.selector_edit_item));
			
			//set button listener
			holder.itemView.getDelteView().setOnClickListener(new DeleteClickListener(this, position,title));
			holder.itemView.getContentView().setOnClickListener(new ContentClickListener(this, position,title,content));
		}
		return convertView;
	}
}
