package com.dalvevo.nfcshareport.nfc;

/**
 * @summary {@link NFC2WriteActivity}的finish()
 */
class WebsiteActivityFinishRunnable implements Runnable {

	/**
	 * 引用Activity
	 */
	final NFC2WriteActivity activity;

	/**
	 * Constructor with {@link NFC2WriteActivity}
	 * 
	 * @param activity
	 */
	WebsiteActivityFinishRunnable(NFC2WriteActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.finish();
	}

}
