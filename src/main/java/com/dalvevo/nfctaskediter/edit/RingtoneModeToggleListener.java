/*
 * Handles clicks on the ringtone mode row of ContextualActivity; the checkbox state read first
 * picks the path, and both the button and mCtProfile are static fields shared with the other
 * toggle listeners.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTWiFiActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView7;

class RingtoneModeToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	RingtoneModeToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView7.isCBCheck()) {
			mLibImgBtnView7.setCBCheck(false);
			mLibImgBtnView7.setText(new String[]{activity.getString(R.string.edit_ct_name07), null});
			mCtProfile.setRingtoneModeEnabled(false);
		} else {
			mLibImgBtnView7.setCBCheck(true);
			// Checking leaves the profile unchanged here and opens EditCTWiFiActivity, the screen
			// the Bluetooth, rotate screen and screen sleep rows also open, tagged ringtonemode.
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "ringtonemode");
			ActivityUtil.startActivity(activity, EditCTWiFiActivity.class,true,pair);
		}		
	}
}
