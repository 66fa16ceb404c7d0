/*
 * Handles clicks on the screen sleep row of ContextualActivity; the checkbox state read first
 * picks the path, and the button and mCtProfile are static fields shared with the other toggle
 * listeners.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTWiFiActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView6;

class ScreenSleepToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	ScreenSleepToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView6.isCBCheck()) {
			mLibImgBtnView6.setCBCheck(false);
			// Passing null as the second text entry leaves only the row's name string, the same
			// shape every unchecking path in these listeners uses.
			mLibImgBtnView6.setText(new String[]{activity.getString(R.string.edit_ct_name06), null});
			mCtProfile.setScreenSleepEnabled(false);
		} else {
			mLibImgBtnView6.setCBCheck(true);
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "screensleep");
			ActivityUtil.startActivity(activity, EditCTWiFiActivity.class,true,pair);
		}		
	}
}
