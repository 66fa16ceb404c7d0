/*
 * Save button handler for the add screen. When both AppConfig.key and a title are set, it writes
 * the memo to the database, clears the screen's preferences, records the save through saveMMInfo
 * and shows a centered success icon; otherwise it shows an error icon. The outcome goes into a
 * shared one-element boolean array, and two seconds later EditMMAddSaveResultRunnable reads it to
 * close the screen and, on success, open the content view.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.obnonix.nail.R;
import daldenex.android.lib.thread.ThreadHelper;

class EditMMAddSaveClickListener implements View.OnClickListener 
{
	final EditMMAddActivity activity;
	/**
	 * One-element array read by EditMMAddSaveResultRunnable; slot 0 is true only when the save
	 * branch ran.
	 */
	final boolean[] results;
	
	EditMMAddSaveClickListener(EditMMAddActivity editmmaddactivity, boolean[] aboolean) 
	{
		activity = editmmaddactivity;
		results = aboolean;
	}

	@Override
	public void onClick(View v) 
	{
		
		Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);//center
        ImageView iv = new ImageView(activity.mContext);
        
        LinearLayout layout = new LinearLayout(activity.mContext);
        
        // A title only exists after the title editor action has fired, so a title typed without
        // that action leaves mStrTitle null and takes the error branch.
        if (AppConfig.key != null && activity.mStrTitle != null) 
        {
        	//保存备忘录到数据库
			DBWriteHelper.start_mm_write_again(AppConfig.key, activity.mStrContent, activity.mStrTitle, 0, 1);
			activity.sp.edit().clear().commit();
			activity.saveMMInfo(AppConfig.key, 1);
			
			iv.setImageResource(R.drawable.ic_success); 
			results[0] = true;
		}
        else
        {
        	results[0] = false;
            iv.setImageResource(R.drawable.ic_error); 
        }
        layout.addView(iv);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
		
		// The 2000 ms delay lets the toast show before the screen closes; results[0] is already
		// set by then.
		ThreadHelper.postDelayed(2000L, new EditMMAddSaveResultRunnable(this));
	}
}
