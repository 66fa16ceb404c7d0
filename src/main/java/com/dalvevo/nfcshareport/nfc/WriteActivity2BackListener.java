package com.dalvevo.nfcshareport.nfc;

import android.view.View;

/**
 * Backlistener of {@link NFC1WriteActivity2}
 */
class WriteActivity2BackListener implements View.OnClickListener {

	final NFC1WriteActivity2 activity;

	/**
	 * Constructor with {@link NFC1WriteActivity2}
	 * 
	 * @param activity
	 */
	WriteActivity2BackListener(NFC1WriteActivity2 activity) {
		this.activity = activity;
	}

	/**
	 * The on-screen back button acts like the system back key.
	 */
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
