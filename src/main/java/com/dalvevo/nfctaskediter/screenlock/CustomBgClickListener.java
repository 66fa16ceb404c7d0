/*
 * Switches the activity to custom-background mode on click: it hides the background layout, shows
 * the text view, takes the media name from a string resource, clears mediaSring and sets
 * bCheckCustom.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.View;

import com.obnonix.nail.R;

class CustomBgClickListener implements View.OnClickListener {
	final EditSLBgSetActivity activity;

	CustomBgClickListener(EditSLBgSetActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.llBgLayout.setVisibility(View.GONE);
		activity.mTextView.setVisibility(View.VISIBLE);
		activity.mediaName = activity.getString(R.string.edit_al_tips61);
		activity.mediaSring = null;
		activity.bCheckCustom = true;
	}
}
