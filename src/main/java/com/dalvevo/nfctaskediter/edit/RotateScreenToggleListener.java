/*
 * Handles clicks on the rotate screen row of ContextualActivity, flipping its checkbox on the
 * shared static button; unchecking also sets the row text to its name with a null second entry and
 * disables screen rotation in the shared mCtProfile.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTWiFiActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView11;

class RotateScreenToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	RotateScreenToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView11.isCBCheck()) {			
			mLibImgBtnView11.setCBCheck(false);
			mLibImgBtnView11.setText(new String[]{activity.getString(R.string.edit_ct_name11), null});
			mCtProfile.setRotateScreenEnabled(false);
		} else {
			mLibImgBtnView11.setCBCheck(true);				
			// The ct_from value rotatescreen is the only difference from the other calls that
			// start EditCTWiFiActivity; the profile stays unchanged on this path.
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "rotatescreen");
			ActivityUtil.startActivity(activity, EditCTWiFiActivity.class,true,pair);
		}		
	};
}
