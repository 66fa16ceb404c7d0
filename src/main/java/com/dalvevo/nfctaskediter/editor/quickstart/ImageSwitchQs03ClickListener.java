/*
 * Forwards a click to EditQS03Activity.doImageSwitch and holds no state of its own.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

class ImageSwitchQs03ClickListener implements View.OnClickListener {
	final EditQS03Activity activity;

	ImageSwitchQs03ClickListener(EditQS03Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doImageSwitch();
	}
}
