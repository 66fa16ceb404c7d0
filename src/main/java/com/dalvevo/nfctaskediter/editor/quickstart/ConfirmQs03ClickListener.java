/*
 * Saves the media chosen in EditQS03Activity when confirm is pressed, then shows an icon-only
 * toast and schedules the activity's runnable. With origin 1 the media string goes to
 * DBWriteHelper.start_qs_write under AppConfig.key. With origin 2 it marks the matching contextual
 * button with mediaName and stores the string in ContextualActivity.mCtProfile. Both paths branch
 * on bActionFlag.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.dalvevo.nfctaskediter.edit.QuickStartActivity;
import com.obnonix.nail.R;

class ConfirmQs03ClickListener implements View.OnClickListener {
	final EditQS03Activity activity;

	ConfirmQs03ClickListener(EditQS03Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The toast carries no text: its view is a LinearLayout holding only the success or error
		// icon that the branch below picks.
		Toast toast = new Toast(activity.mContext);
		toast.setGravity(Gravity.CENTER, 0, 0);
		ImageView img = new ImageView(activity.mContext);
		LinearLayout layout = new LinearLayout(activity.mContext);

		// All four must hold for success; a missing key, a zero or negative flag, or a null media
		// string or name sends control to the error branch.
		if (AppConfig.key != null && activity.bActionFlag > 0 && activity.mediaSring != null && activity.mediaName != null) {
			img.setImageResource(R.drawable.ic_success);

			switch (activity.bActionFlag) {
			case 1:
				if(activity.nFromQSorCT == 1)
				{
					// The type passed to the writer is bActionFlag + 2, so flag 1 writes type 3,
					// flag 2 type 4 and flag 3 type 5.
					DBWriteHelper.start_qs_write(AppConfig.key, activity.mediaSring, activity.bActionFlag + 2);
					QuickStartActivity.isThisActCloseNeed = true;
				}
				else if(activity.nFromQSorCT == 2)
				{
					// Flags 1, 2 and 3 map to contextual buttons 16, 12 and 17 and to the
					// profile's image, music and video entries.
					ContextualActivity.setBtnAftercheck(16, activity.mediaName);
					ContextualActivity.mCtProfile.setQs03ImageEnabled(true);
					ContextualActivity.mCtProfile.setQs03ImageData(activity.mediaSring);
				}
				break;
			case 2:
				if(activity.nFromQSorCT == 1){
					DBWriteHelper.start_qs_write(AppConfig.key, activity.mediaSring, activity.bActionFlag + 2);
					QuickStartActivity.isThisActCloseNeed = true;
				}
				else if(activity.nFromQSorCT == 2)
				{
					ContextualActivity.setBtnAftercheck(12, activity.mediaName);
					ContextualActivity.mCtProfile.setMusicEnabled(true);
					ContextualActivity.mCtProfile.setMusicData(activity.mediaSring);
				}
				
				break;
			case 3:
				if(activity.nFromQSorCT == 1){
					DBWriteHelper.start_qs_write(AppConfig.key, activity.mediaSring, activity.bActionFlag + 2);
					QuickStartActivity.isThisActCloseNeed = true;
				}
				else if(activity.nFromQSorCT == 2)
				{
					ContextualActivity.setBtnAftercheck(17, activity.mediaName);
					ContextualActivity.mCtProfile.setQs03VideoEnabled(true);
					ContextualActivity.mCtProfile.setQs03VideoData(activity.mediaSring);
				}
				
				break;
			default:
				break;
			}

		} else {
			// The error path only unchecks the button and clears the enabled flag; data stored
			// earlier in mCtProfile stays, and nothing is written for origin 1.
			img.setImageResource(R.drawable.ic_error);

			switch (activity.bActionFlag) {
			case 1:
				if(activity.nFromQSorCT == 1)
					;
				else if(activity.nFromQSorCT == 2)
				{
					ContextualActivity.setBtnUncheck(16);
					ContextualActivity.mCtProfile.setQs03ImageEnabled(false);
				}			
				break;
			case 2:
				if(activity.nFromQSorCT == 1)
					;
				else if(activity.nFromQSorCT == 2)
				{
					ContextualActivity.setBtnUncheck(12);
					ContextualActivity.mCtProfile.setMusicEnabled(false);
				}	
				
				break;
			case 3:
				if(activity.nFromQSorCT == 1)
					;
				else if(activity.nFromQSorCT == 2)
				{
					ContextualActivity.setBtnUncheck(17);
					ContextualActivity.mCtProfile.setQs03VideoEnabled(false);
				}				

				break;
			default:
				break;
			}

		}

		layout.addView(img);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();

		// The runnable is posted 2000 ms later on the activity's handler instead of running at
		// once, so the toast appears first.
		activity.m_handler.postDelayed(activity.runnable, 2000);
	}
}
