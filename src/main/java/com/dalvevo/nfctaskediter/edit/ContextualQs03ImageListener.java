package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS03Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/**
 * Toggles the image variant of option 3. Unchecking restores the title and disables the image
 * setting; checking clears the other options, records choice 3 and opens EditQS03Activity.
 */
class ContextualQs03ImageListener implements View.OnClickListener {
	final ContextualActivity activity;

	ContextualQs03ImageListener(ContextualActivity ecta) {
		this.activity = ecta;
	}
	
	@Override
	public void onClick(View v) {
		/*once clicked,toggle btn's checked state*/
		if (ContextualActivity.mLibImgBtnView16.isCBChecked()) {
			ContextualActivity.mLibImgBtnView16.setCBCheck(false);
			ContextualActivity.mLibImgBtnView16.setText(new String[] { activity.getString(R.string.edit_ct_name16), null});
			ContextualActivity.mCtProfile.setQs03ImageEnabled(false);
			
		/*and if flag is false,default operation*/
		} else {
			/*clear its family radio btn */
			activity.clearRadioBtnChoice(); //each time has a unique choice
			ContextualActivity.mLibImgBtnView16.setCBCheck(true);
			activity.radioBtnChoice = 3;
			/*do something in nextActivity*/
			BasicNameValuePair param2LkBgSet = new BasicNameValuePair("ct_from","image");
			ActivityUtil.startActivity(activity, EditQS03Activity.class, true, new BasicNameValuePair[] { param2LkBgSet });
		}		
	}
}
