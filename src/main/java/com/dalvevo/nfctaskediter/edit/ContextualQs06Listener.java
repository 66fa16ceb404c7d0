package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS06Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/**
 * Toggles option 6, the fifth choice. Unchecking restores the title and disables Qs06 in the
 * profile; checking clears the other options so only one stays selected, records choice 5 and
 * opens EditQS06Activity.
 */
class ContextualQs06Listener implements View.OnClickListener {
	final ContextualActivity activity;

	ContextualQs06Listener(ContextualActivity ecta) {
		this.activity = ecta;
	}
	
	@Override
	public void onClick(View v) {
		/*once clicked,toggle btn's checked state*/
		if (ContextualActivity.mLibImgBtnView18.isCBChecked()) {
			ContextualActivity.mLibImgBtnView18.setCBCheck(false);
			ContextualActivity.mLibImgBtnView18.setText(new String[] { activity.getString(R.string.edit_ct_name18), null });
			ContextualActivity.mCtProfile.setQs06Enabled(false);
			
		/*and if flag is false,default operation*/
		} else {
			/*clear its family radio btn */
			activity.clearRadioBtnChoice(); //each time has a unique choice
			ContextualActivity.mLibImgBtnView18.setCBCheck(true);
			activity.radioBtnChoice = 5;
			/*do something in nextActivity*/
			BasicNameValuePair param2LkPwdSet = new BasicNameValuePair("ct_from","ContextualActivity");					
			ActivityUtil.startActivity(activity, EditQS06Activity.class, true, new BasicNameValuePair[] { param2LkPwdSet });
		}		
	}
}
