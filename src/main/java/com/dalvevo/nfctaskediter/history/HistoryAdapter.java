/*
 * Shows history entries in a list, one row per entry. Each entry is a Map whose "history_type" and
 * "history_content" values getView copies into the row's HistoryViewHolder and then passes to
 * parseHistoryData. That method decodes the JSON content for types 1, 2 and 4 and asks
 * HistoryTextHelper for the row text. The type then picks the row's icon and title. The static
 * checkedMap is rebuilt with one false entry per item whenever an adapter is constructed, and is
 * read through getCheckedMap.
 */
package com.dalvevo.nfctaskediter.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DBParameters4;
import com.dalvevo.nfctaskediter.ui.ImgBtnView;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryAdapter extends BaseAdapter {
    private static final String TAG = "[" + HistoryAdapter.class.getSimpleName() + "]";
	private LayoutInflater inflater = null;
    private ArrayList data;
    private Context context;
    /**
     * Static, so all instances share one map; each constructor replaces it, so getCheckedMap
     * returns the map built by the most recently constructed adapter.
     */
    private static HashMap checkedMap;
    
    public HistoryAdapter(ArrayList data, Context context) 
    {
        this.context = context;
        // A null list is swapped for an empty one, so getCount returns 0 and the loop in
        // initCheckedMap runs no times.
        if(data == null)
        {
        	LogUtil.warn("jdoe/nfc",TAG + "data.is null");
        	this.data = new ArrayList();
        }
        else
        	this.data = data;
        inflater = LayoutInflater.from(this.context);
        checkedMap = new HashMap();
        initCheckedMap();
    }
    
    /**
     * Marks every position from 0 to size-1 unchecked; three entries give {0=false, 1=false,
     * 2=false}. It runs only in the constructor, so items added to the list later get no entry.
     */
    private void initCheckedMap() 
    {
		int i = 0;
		for (i = 0; i < data.size(); i++) 
		{
			getCheckedMap().put(i, false);
		}
	}
	public static HashMap getCheckedMap() 
	{
		return checkedMap;
	}

    public int getCount() {
        return data.size();
    }
    public Object getItem(int position) {
        return data.get(position);
    }
    public long getItemId(int position) {
        return position;
    }
    

	/** 当前拿到这个item,显示数据
	  *
	* @param pos
	*            文件信息具体的位置
	* 
	* @return 返回一个View,显示一个Item
	*/
    public View getView(int pos, View convertView, ViewGroup parent) 
    {   
    	HistoryViewHolder holder;
    	/**显示的文本*/
		String data2Show;
		/**当前item的bType*/
		int bHistoryFlag = 0;
		String intoString = null;
        // A holder is created only when a view is inflated; recycled views bring theirs back
        // through the tag, and its fields are overwritten below.
        if (convertView == null) 
        {
            holder = new HistoryViewHolder(this);
            convertView = inflater.inflate(R.layout.listview_history_item, null);
            holder.imageView = (ImgBtnView) convertView.findViewById(R.id.lhi_item);
            convertView.setTag(holder);
        }
        else
            holder = (HistoryViewHolder)convertView.getTag();
        
        // String.valueOf followed by parseInt accepts the type whether it is stored as a number or
        // a string; a missing key becomes "null", and parseInt throws NumberFormatException.
        bHistoryFlag = Integer.parseInt(String.valueOf(((Map) data.get(pos)).get("history_type")));//history_type当作bHistoryFlag
        intoString = (String) ((Map) data.get(pos)).get("history_content");//history_content当作intoString
        
        // The holder keeps the raw type and content so that HistoryOptionClickListener can pass
        // them to the activity when an option is picked.
        holder.type = bHistoryFlag;
        holder.content = intoString;
        LogUtil.info("jdoe/nfc",TAG + "type=" + bHistoryFlag);
        LogUtil.info("jdoe/nfc",TAG + "content=" + intoString);
        data2Show = parseHistoryData(intoString,bHistoryFlag);
        // A null text hides the row's image and text.
        if(data2Show == null )
        {
        	LogUtil.error("jdoe/nfc",TAG + "error in here!!,data2Show is null");
        	holder.imageView.setVisibility(View.INVISIBLE);
        }
        else
        {
        	// Because views are recycled, VISIBLE must be set again here so that a row hidden in
        	// an earlier use shows up.
        	holder.imageView.setVisibility(View.VISIBLE);
        	switch (bHistoryFlag)
			{
				case 1:
					holder.imageView.setImageResource(R.drawable.ic_quickstart);
	        		holder.imageView.setText(new String[]{
	        				context.getString(R.string.edit_fun_name11),
	        				data2Show
	        			});	        			
					break;
				case 2:
					holder.imageView.setImageResource(R.drawable.ic_contextual);
	        		holder.imageView.setText(new String[]{
	        				context.getString(R.string.edit_fun_name21),
	        				data2Show
	        			});
					break;
				case 4:
					holder.imageView.setImageResource(R.drawable.ic_alarm);
	        		holder.imageView.setText(new String[]{
	        				context.getString(R.string.edit_fun_name51),
	        				data2Show
	        			});
					break;
				default:
					LogUtil.error("jdoe/nfc",TAG + "error in here!!,bHistoryFlag=" + bHistoryFlag);
					return convertView;
			}
        	
        	holder.imageView.setLayoutBackgroud(context.getResources().getDrawable(R.drawable.selector_edit_item));
        }
        
        return convertView;
    }


	/** 解析History的数据，并返回
	 * 	@param bHistoryFlag 文件的类型
	 * 	@return 返回一个String类型的信息
	 * */
    private String parseHistoryData(String intoString, int bHistoryFlag)
    {
    	// Decodes the content with the JSON reader for the given flag; if the list holds several
    	// entries, the fields of the last one win. The result is null when the flag is not 1, 2 or
    	// 4, when the list is empty (the type stays 0 and fails the check below), when the decoded
    	// type differs from the flag, or when HistoryTextHelper finds nothing.
    	String data2Show = null;
		String strDBdata_parse = null;
		String strDBuid_parse = null;
		String strDBCtname_parse = null;
		String strDBDate_parse =  null;
		// -1 marks that no type 4 entry supplied an id; the type 4 branch below refuses to look
		// anything up with it.
		int dbID_parse = -1;
    	
		int histType_parse = 0;//可取得DB的Type的数值若无法读取则默认为0
		int strDBAction_parse = 0;
		LogUtil.debug("jdoe/nfc",TAG + "ParseDBData into,intoSting=" + intoString);
		
		//数据类型不同，使用json解析的类型也不同；
		if (bHistoryFlag == 1)
		{
			List<DBParameters1> listDb1 = DbJsonUtil.jsonToDb1List(intoString);
			for (int i = 0; i < listDb1.size(); i++)
			{
				DBParameters1 dbParameters = listDb1.get(i);
				strDBdata_parse = dbParameters.getContent();
				histType_parse = dbParameters.getType();
				strDBAction_parse = dbParameters.getAction();
				strDBuid_parse = dbParameters.getUID();
				strDBDate_parse = dbParameters.getDate();
			}
		}
		else if (bHistoryFlag == 2)
		{    
			List<DBParameters2> listDb2 = DbJsonUtil.jsonToDb2List(intoString);
			for (int i = 0; i < listDb2.size(); i++)
			{
				DBParameters2 dbParameters = listDb2.get(i);
				strDBdata_parse = dbParameters.getContent();
				histType_parse = dbParameters.getType();
				strDBAction_parse=dbParameters.getAction();
				strDBuid_parse=dbParameters.getUID();
				strDBDate_parse=dbParameters.getDate();
				strDBCtname_parse= dbParameters.getCtName();
			}
		}
		else if (bHistoryFlag == 4)
		{   
			List<DBParameters4> listDb4 = DbJsonUtil.jsonToDb4List(intoString);
			LogUtil.debug("jdoe/nfc",TAG + "----listDb4.size=" + listDb4.size());
			for (int i = 0; i < listDb4.size(); i++)
			{
				DBParameters4 dbParameters = listDb4.get(i);
				strDBdata_parse = dbParameters.getContent();
				histType_parse=dbParameters.getType();
				strDBAction_parse=dbParameters.getAction();
				strDBuid_parse=dbParameters.getUID();
				strDBDate_parse=dbParameters.getDate();
				strDBCtname_parse= dbParameters.getCtName();
				dbID_parse = dbParameters.getID();
			}
			LogUtil.info("jdoe/nfc",TAG + "----dbID=" + dbID_parse);
		}
		
		LogUtil.debug("jdoe/nfc",TAG + "----dbType=" + histType_parse);
		// A stored entry whose own type disagrees with the history_type column yields null, which
		// getView shows as a hidden row.
		if (histType_parse != bHistoryFlag)
		{
			LogUtil.error("jdoe/nfc",TAG + "wrong in ParseDBData! dbType != bHistoryType, why? ");
			return  data2Show;
		}
		else
		{
			// Type 1 text comes from the action code, type 2 from a lookup by UID, and type 4 from
			// a lookup by row id.
			switch (bHistoryFlag)
			{
				case 1:
					data2Show = HistoryTextHelper.getActionLabel(context, strDBAction_parse, strDBuid_parse, strDBdata_parse);
					LogUtil.debug("jdoe/nfc",TAG + "data2Show1=" + data2Show);
					break;
				case 2:
					data2Show = HistoryTextHelper.getCtNameByUid(context, strDBuid_parse, strDBdata_parse);
					LogUtil.debug("jdoe/nfc",TAG + "data2Show2=" + data2Show);
					break;
				case 4:
					if(dbID_parse == -1)
					{
						LogUtil.error("jdoe/nfc",TAG + "wrong! dbID=" + dbID_parse);
						break;
					}
					data2Show = HistoryTextHelper.getCtNameById(context, Integer.toString(dbID_parse), strDBdata_parse);
					LogUtil.info("jdoe/nfc",TAG + "data2Show2=" + data2Show);
					break;
				default:
					break;
				
			}
			
		}
		return data2Show;
    	
    }
    
}
