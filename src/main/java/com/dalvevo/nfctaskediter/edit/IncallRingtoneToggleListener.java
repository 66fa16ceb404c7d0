/*
 * Handles clicks on the in-call ringtone row of ContextualActivity; the checkbox state read at the
 * start picks one of two paths, and the button and mCtProfile are static fields of
 * ContextualActivity shared with the other toggle listeners.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTRingtoneActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView9;

class IncallRingtoneToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	IncallRingtoneToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView9.isCBCheck()) {
			mLibImgBtnView9.setCBCheck(false);
			mLibImgBtnView9.setText(new String[]{activity.getString(R.string.edit_ct_name09), null});
			mCtProfile.setIncallRingtoneEnabled(false);
		} else {
			mLibImgBtnView9.setCBCheck(true);	
			
			// Checking ticks the box and opens EditCTRingtoneActivity without touching the
			// profile; the inform row opens the same screen with ct_from=inform instead.
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "incall");
			ActivityUtil.startActivity(activity, EditCTRingtoneActivity.class,true,pair);	
		}		
	}
}
