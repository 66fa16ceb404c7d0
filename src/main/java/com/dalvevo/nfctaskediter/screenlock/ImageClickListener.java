/*
 * Click handler that passes every click on its view to the activity's imgClick method.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final EditSLBgSetActivity activity;

	ImageClickListener(EditSLBgSetActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.imgClick();
	}
}
