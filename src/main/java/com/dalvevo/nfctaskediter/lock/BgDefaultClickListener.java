/*
 * Click handler that hides the text view, shows the background layout, rebuilds it through
 * initBgUI and clears bCheckCustom, sending a later confirm down the image-writing path.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.View;

class BgDefaultClickListener implements View.OnClickListener {
	final EditLkBgSetActivity activity;
	
	BgDefaultClickListener(EditLkBgSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mTextView.setVisibility(View.GONE);
		activity.llBgLayout.setVisibility(View.VISIBLE);
		activity.initBgUI();
		activity.bCheckCustom = false;
	}
}
