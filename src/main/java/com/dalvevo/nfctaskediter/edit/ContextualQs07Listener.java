package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS07Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/**
 * Toggles option 7, the sixth and last choice. Unchecking restores the title and disables Qs07 in
 * the profile; checking clears the other options, records choice 6 and opens EditQS07Activity.
 */
class ContextualQs07Listener implements View.OnClickListener {
	final ContextualActivity activity;

	ContextualQs07Listener(ContextualActivity ecta) {
		this.activity = ecta;
	}
	
	@Override
	public void onClick(View v) {
		/*once clicked,toggle btn's checked state*/
		if (ContextualActivity.mLibImgBtnView19.isCBChecked()) {
			ContextualActivity.mLibImgBtnView19.setCBCheck(false);
			ContextualActivity.mLibImgBtnView19.setText(new String[] { activity.getString(R.string.edit_ct_name19), null});
			ContextualActivity.mCtProfile.setQs07Enabled(false);
			
		/*and if flag is false,default operation*/
		} else {
			/*clear its family radio btn */
			activity.clearRadioBtnChoice(); //each time has a unique choice
			ContextualActivity.mLibImgBtnView19.setCBCheck(true);
			activity.radioBtnChoice = 6;
			/*do something in nextActivity*/
			BasicNameValuePair param2LkPwdSet = new BasicNameValuePair("ct_from","ContextualActivity");			
			ActivityUtil.startActivity(activity, EditQS07Activity.class, true, new BasicNameValuePair[] { param2LkPwdSet });
		}		
	}
}
