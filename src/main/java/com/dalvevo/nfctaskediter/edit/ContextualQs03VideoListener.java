package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS03Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/**
 * Toggles the video variant of option 3. Unchecking restores the title and disables the video
 * setting; checking clears the other options, records choice 4 and opens EditQS03Activity.
 */
class ContextualQs03VideoListener implements View.OnClickListener {
	final ContextualActivity activity;

	ContextualQs03VideoListener(ContextualActivity ecta) {
		this.activity = ecta;
	}
	
	@Override
	public void onClick(View v) {
		/*once clicked,toggle btn's checked state*/
		if (ContextualActivity.mLibImgBtnView17.isCBChecked()) {
			ContextualActivity.mLibImgBtnView17.setCBCheck(false);
			ContextualActivity.mLibImgBtnView17.setText(new String[] {activity.getString(R.string.edit_ct_name17), null});
			ContextualActivity.mCtProfile.setQs03VideoEnabled(false);
			
		/*and if flag is false,default operation*/
		} else {
			/*clear its family radio btn */
			activity.clearRadioBtnChoice(); //each time has a unique choice
			ContextualActivity.mLibImgBtnView17.setCBCheck(true);
			activity.radioBtnChoice = 4;
			/*do something in nextActivity*/
			BasicNameValuePair param2LkPwdSet = new BasicNameValuePair("ct_from","video");			
			ActivityUtil.startActivity(activity, EditQS03Activity.class, true, new BasicNameValuePair[] {param2LkPwdSet });
		}		
	}
}
