/*
 * Handles clicks on the volume row of ContextualActivity, flipping its checkbox on the shared
 * static button; unchecking also sets the row text to its name with a null second entry and
 * disables volume in the shared mCtProfile.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTVolumeActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView8;

class VolumeToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	VolumeToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView8.isCBCheck()) {			
			mLibImgBtnView8.setCBCheck(false);
			mLibImgBtnView8.setText(new String[]{activity.getString(R.string.edit_ct_name08), null});
			mCtProfile.setVolumeEnabled(false);
		} else {
			mLibImgBtnView8.setCBCheck(true);
			// Checking leaves the profile unchanged here and starts EditCTVolumeActivity with
			// ct_from naming the calling class rather than the row.
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "ContextualActivity");
			ActivityUtil.startActivity(activity, EditCTVolumeActivity.class, true, pair);
		}		
	}
}
