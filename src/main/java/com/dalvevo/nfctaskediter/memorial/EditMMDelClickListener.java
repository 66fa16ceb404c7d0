/*
 * Delete button handler for the delete screen. When AppConfig.key and the screen's title are both
 * set, it loads every memo row stored under that key and removes each row that the helper's exists
 * check accepts for a uid-and-title map and whose title equals the screen's title; then it shows a
 * centered success icon. Otherwise it shows an error icon. In both cases it posts the activity's
 * own runnable on its handler after two seconds.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParametersMM;
import com.obnonix.nail.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class EditMMDelClickListener implements View.OnClickListener 
{
	final EditMMDelActivity activity;

	EditMMDelClickListener(EditMMDelActivity editmmdelactivity) 
	{
		activity = editmmdelactivity;
	}

	@Override
	public void onClick(View v) 
	{
		Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);//center
        ImageView iv = new ImageView(activity.mContext);
        
        LinearLayout layout = new LinearLayout(activity.mContext);
        
        if (AppConfig.key != null && activity.mTitle != null) 
        {
        	Map<String, String> where = new HashMap<String, String>();
			List list = new ArrayList();
			where.put("_uid", AppConfig.key);
			where.put("_title", activity.mTitle);
			list = EditMMDelActivity.dbHelperMM.queryForEq(DBParametersMM.class, "_uid", AppConfig.key);
			if (list != null) 
			{
				for (Iterator iterator = list.iterator(); iterator.hasNext();) 
				{
					DBParametersMM tmp = (DBParametersMM) iterator.next(); 
					
					// A row is removed only if both the helper check and the Java title comparison
					// pass; several rows sharing this title under one key are all removed.
					if (EditMMDelActivity.dbHelperMM.exists(tmp, where)) 
					{
						if (activity.mTitle.equals(tmp.getTitle())) 
						{
							EditMMDelActivity.dbHelperMM.remove(tmp);
						}
					}
				}
			}
			
			// The success icon is shown even when no row matched and nothing was removed.
			iv.setImageResource(R.drawable.ic_success); 
		}
        else
        {
        	iv.setImageResource(R.drawable.ic_error); 
        }
        layout.addView(iv);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
		
		// The same 2000 ms delay runs whether or not the delete happened.
		activity.m_handler.postDelayed(activity.runnable, 2000);//2秒
	}
}
