/*
 * Handles clicks on the music row of ContextualActivity, flipping its checkbox on the shared
 * static button; unchecking also sets the row text to its name with a null second entry and
 * disables music in the shared mCtProfile.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS03Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView12;

class MusicToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	MusicToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView12.isCBCheck()) {			
			mLibImgBtnView12.setCBCheck(false);
			mLibImgBtnView12.setText(new String[]{activity.getString(R.string.edit_ct_name12), null});
			mCtProfile.setMusicEnabled(false);
		} else {
			mLibImgBtnView12.setCBCheck(true);				
			// Checking opens EditQS03Activity from the quickstart package, not a contextual
			// editor, tagged ct_from=music, and leaves the profile unchanged here.
			BasicNameValuePair pair = new BasicNameValuePair("ct_from", "music");
			ActivityUtil.startActivity(activity, EditQS03Activity.class, true, pair);
		}		
	}
}
