package com.dalvevo.nfcshareport.nfc;

import android.view.View;

/**
 * Backlistener of {@link NFC3WriteActivity2}
 */
class Write3ActivityBackListener implements View.OnClickListener {

	final NFC3WriteActivity2 activity;

	/**
	 * Constructor with {@link NFC3WriteActivity2}
	 * 
	 * @param activity
	 */
	Write3ActivityBackListener(NFC3WriteActivity2 activity) {
		this.activity = activity;
	}

	/**
	 * The on-screen back button acts like the system back key.
	 */
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
