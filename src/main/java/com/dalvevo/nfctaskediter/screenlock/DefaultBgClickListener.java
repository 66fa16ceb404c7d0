/*
 * Undoes the custom-background click: it shows the background layout again, rebuilds it with
 * initBgUI and clears bCheckCustom.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.View;

class DefaultBgClickListener implements View.OnClickListener {
	final EditSLBgSetActivity activity;

	DefaultBgClickListener(EditSLBgSetActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.mTextView.setVisibility(View.GONE);
		activity.llBgLayout.setVisibility(View.VISIBLE);
		activity.initBgUI();
		activity.bCheckCustom = false;
	}
}
