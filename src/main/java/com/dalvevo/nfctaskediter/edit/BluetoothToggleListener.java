/*
 * Handles clicks on the Bluetooth row of ContextualActivity by reading its checkbox and flipping
 * it; the button and mCtProfile are static fields of that activity, shared with the other toggle
 * listeners.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTWiFiActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView3;

class BluetoothToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	BluetoothToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView3.isCBCheck()) {			
			mLibImgBtnView3.setText(new String[]{activity.getString(R.string.edit_ct_name03),null});
			mLibImgBtnView3.setCBCheck(false);
			mCtProfile.setBluetoothEnabled(false);
		} else {
			mLibImgBtnView3.setCBCheck(true);				
			// Checking leaves the profile unchanged here and opens EditCTWiFiActivity, which three
			// other rows also open, with calls that differ only in their ct_from value.
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "bluetooth");
			ActivityUtil.startActivity(activity, EditCTWiFiActivity.class,true,pair);
		}		
	}
}
