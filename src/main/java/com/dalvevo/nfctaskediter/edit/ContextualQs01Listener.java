package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS01Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/**
 * Toggles option 1 on the contextual screen. Unchecking restores the title and disables Qs01 in
 * the profile; checking clears the other options, records choice 1 and opens EditQS01Activity.
 */
class ContextualQs01Listener implements View.OnClickListener {
	final ContextualActivity activity;

	ContextualQs01Listener(ContextualActivity ecta) {
		this.activity = ecta;
	}
	
	@Override
	public void onClick(View v) {
		/*once clicked,toggle btn's checked state*/
		if (ContextualActivity.mLibImgBtnView14.isCBChecked()) {
			ContextualActivity.mLibImgBtnView14.setCBCheck(false);
			ContextualActivity.mLibImgBtnView14.setText(new String[] {activity.getString(R.string.edit_ct_name14), null});
			ContextualActivity.mCtProfile.setQs01Enabled(false);
			
		/*and if flag is false,default operation*/
		} else {
			/*clear its family radio btn */
			activity.clearRadioBtnChoice(); //each time has a unique choice
			ContextualActivity.mLibImgBtnView14.setCBCheck(true);
			// radioBtnChoice numbers the six options 1 to 6 in button order, views 14 to 19.
			activity.radioBtnChoice = 1;
			/*do something in nextActivity*/
			BasicNameValuePair param2LkPwdSet = new BasicNameValuePair("ct_from","ContextualActivity");					
			ActivityUtil.startActivity(activity, EditQS01Activity.class, true, new BasicNameValuePair[] {param2LkPwdSet });
		}
	}
}
