/*
 * Handles clicks on the inform ringtone row; unchecking sets the row text to its name with a null
 * second entry and turns the inform ringtone off in mCtProfile, both shared static fields of
 * ContextualActivity.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTRingtoneActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView10;

class InformRingtoneToggleListener implements View.OnClickListener {


	final ContextualActivity activity;

	InformRingtoneToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView10.isCBCheck()) {			
			mLibImgBtnView10.setCBCheck(false);
			mLibImgBtnView10.setText(new String[]{activity.getString(R.string.edit_ct_name10), null});
			mCtProfile.setInformRingtoneEnabled(false);
		} else {
			// Checking leaves the profile unchanged here and starts EditCTRingtoneActivity with
			// ct_from=inform, the screen the in-call row opens with ct_from=incall.
			mLibImgBtnView10.setCBCheck(true);				
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "inform");
			ActivityUtil.startActivity(activity, EditCTRingtoneActivity.class, true, pair);
		}		
	}
}
