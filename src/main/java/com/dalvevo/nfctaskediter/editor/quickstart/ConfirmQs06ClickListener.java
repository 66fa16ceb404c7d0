/*
 * Saves the URL held by EditQS06Activity when confirm is pressed: origin 1 writes it through
 * DBWriteHelper.start_qs_write as type 6, and origin 2 marks contextual button 18 and stores it in
 * mCtProfile. An icon-only toast reports the outcome, and the activity's runnable is posted
 * afterwards.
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

class ConfirmQs06ClickListener implements View.OnClickListener {
	final EditQS06Activity activity;

	ConfirmQs06ClickListener(EditQS06Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast toast = new Toast(activity.mContext);
		toast.setGravity(Gravity.CENTER, 0, 0);
		ImageView img = new ImageView(activity.mContext);
		LinearLayout layout = new LinearLayout(activity.mContext);

		// Success needs only a non-null key and a non-null urlStrSave_EditQS06; an empty string
		// still passes, since only null is checked.
		if (AppConfig.key != null && activity.urlStrSave_EditQS06 != null) {
			img.setImageResource(R.drawable.ic_success);

			if(activity.nFromQSorCT == 1){
				DBWriteHelper.start_qs_write(AppConfig.key, activity.urlStrSave_EditQS06, 6);
				QuickStartActivity.isThisActCloseNeed = true;
			}
			else if(activity.nFromQSorCT == 2)
			{
				ContextualActivity.setBtnAftercheck(18, activity.urlStrSave_EditQS06);
				ContextualActivity.mCtProfile.setQs06Enabled(true);
				ContextualActivity.mCtProfile.setQs06Data(activity.urlStrSave_EditQS06);
			}
		} else {
			img.setImageResource(R.drawable.ic_error);

			if(activity.nFromQSorCT == 1)
				;
			else if(activity.nFromQSorCT == 2)
			{
				ContextualActivity.setBtnUncheck(18);
				ContextualActivity.mCtProfile.setQs06Enabled(false);
			}

		}

		layout.addView(img);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();

		// Delaying the runnable by 2000 ms keeps the toast on screen before it runs.
		activity.m_handler.postDelayed(activity.runnable, 2000);
	}
}
