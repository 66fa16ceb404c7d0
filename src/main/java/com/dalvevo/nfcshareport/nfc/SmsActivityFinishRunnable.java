package com.dalvevo.nfcshareport.nfc;

/**
 * @summary {@link NFC3WriteActivity1}的finish()
 */
class SmsActivityFinishRunnable implements Runnable {

	/**
	 * 引用Activity
	 */
	final NFC3WriteActivity1 activity;

	/**
	 * Constructor with {@link NFC3WriteActivity1}
	 * 
	 * @param activity
	 */
	SmsActivityFinishRunnable(NFC3WriteActivity1 activity) {
		this.activity = activity;
	}

	/**
	 * Posted with a delay after the write result is shown.
	 */
	public void run() {
		activity.finish();
	}

}
