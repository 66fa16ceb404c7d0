/*
 * Handles clicks on the lightness row of ContextualActivity, flipping its checkbox on the shared
 * static button; unchecking also sets the row text to its name with a null second entry and
 * disables lightness in the shared mCtProfile.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTLightnessActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView5;

class LightnessToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	LightnessToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView5.isCBCheck()) {
				mLibImgBtnView5.setCBCheck(false);
				mLibImgBtnView5.setText(new String[]{activity.getString(R.string.edit_ct_name05), null});
				mCtProfile.setLightnessEnabled(false);
			} else {
				mLibImgBtnView5.setCBCheck(true);
				// Here ct_from names the calling class rather than the row, as in the volume and
				// QuickStart08 rows; the profile is left unchanged on this path.
				BasicNameValuePair pair = new BasicNameValuePair("ct_from", "ContextualActivity");
				ActivityUtil.startActivity(activity, EditCTLightnessActivity.class,true,pair);
			}
		
	}
}
