/*
 * Handles clicks on the QuickStart08 row of ContextualActivity, flipping its checkbox on the
 * shared static button; unchecking also sets the row text to its name with a null second entry and
 * calls setQuickStart08Enabled(false) on the shared mCtProfile.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS08Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView13;

class QuickStart08ToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	QuickStart08ToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView13.isCBCheck()) {			
			mLibImgBtnView13.setCBCheck(false);
			mLibImgBtnView13.setText(new String[]{activity.getString(R.string.edit_ct_name13), null});
			mCtProfile.setQuickStart08Enabled(false);
		} else {
			mLibImgBtnView13.setCBCheck(true);				
			// Checking leaves the profile unchanged here and opens EditQS08Activity with ct_from
			// naming the calling class, the same value the lightness and volume rows send.
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "ContextualActivity");
			ActivityUtil.startActivity(activity, EditQS08Activity.class, true, pair);
		}		
	}
}
