package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS02Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/**
 * Toggles option 2. Unchecking restores the title and disables Qs02 in the profile; checking first
 * clears the other options so only one stays selected, then records choice 2 and opens
 * EditQS02Activity.
 */
class ContextualQs02Listener implements View.OnClickListener {
	final ContextualActivity activity;

	ContextualQs02Listener(ContextualActivity ecta) {
		this.activity = ecta;
	}
	
	@Override
	public void onClick(View v) {
		/*once clicked,toggle btn's checked state*/
		if (ContextualActivity.mLibImgBtnView15.isCBChecked()) {
			ContextualActivity.mLibImgBtnView15.setCBCheck(false);
			ContextualActivity.mLibImgBtnView15.setText(new String[] {activity.getString(R.string.edit_ct_name15), null});
			ContextualActivity.mCtProfile.setQs02Enabled(false);
			
		/*and if flag is false,default operation*/
		} else {
			/*clear its family radio btn */
			activity.clearRadioBtnChoice(); //each time has a unique choice
			ContextualActivity.mLibImgBtnView15.setCBCheck(true);
			activity.radioBtnChoice = 2;
			/*do something in nextActivity*/
			BasicNameValuePair param2LkBgSet = new BasicNameValuePair("ct_from","ContextualActivity");					
			ActivityUtil.startActivity(activity, EditQS02Activity.class, true, new BasicNameValuePair[] {param2LkBgSet });
		}		
	}
}
