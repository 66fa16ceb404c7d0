package com.dalvevo.nfcshareport.nfc;

import android.view.View;

/**
 * Backlistener of {@link NFC2WriteActivity}
 */
class WebsiteActivityBackListener implements View.OnClickListener {

	final NFC2WriteActivity activity;

	/**
	 * Constructor with {@link NFC2WriteActivity}
	 * 
	 * @param activity
	 */
	WebsiteActivityBackListener(NFC2WriteActivity activity) {
		this.activity = activity;
	}

	/**
	 * The on-screen back button acts like the system back key.
	 */
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
