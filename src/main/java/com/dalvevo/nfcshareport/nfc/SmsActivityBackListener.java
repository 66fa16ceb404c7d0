/*
 * Click listener that forwards any click on its view to NFC3WriteActivity1's onBackPressed.
 */
package com.dalvevo.nfcshareport.nfc;

import android.view.View;

class SmsActivityBackListener implements View.OnClickListener {

	final NFC3WriteActivity1 activity;

	/**
	 * Constructor with {@link NFC3WriteActivity1}
	 * 
	 * @param activity
	 */
	SmsActivityBackListener(NFC3WriteActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}
}
