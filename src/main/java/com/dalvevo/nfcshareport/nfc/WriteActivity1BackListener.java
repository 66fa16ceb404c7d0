package com.dalvevo.nfcshareport.nfc;

import android.view.View;

/**
 * Backlistener of {@link NFC1WriteActivity1}
 */
class WriteActivity1BackListener implements View.OnClickListener {

	final NFC1WriteActivity1 activity;

	/**
	 * Constructor with {@link NFC1WriteActivity1}
	 * 
	 * @param activity
	 */
	WriteActivity1BackListener(NFC1WriteActivity1 activity) {
		this.activity = activity;
	}

	/**
	 * The on-screen back button acts like the system back key.
	 */
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
