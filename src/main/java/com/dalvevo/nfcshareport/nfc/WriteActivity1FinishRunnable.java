package com.dalvevo.nfcshareport.nfc;

/**
 * @summary {@link NFC1WriteActivity1}的finish()
 */
class WriteActivity1FinishRunnable implements Runnable {

	/**
	 * 引用Activity
	 */
	final NFC1WriteActivity1 activity;

	/**
	 * Constructor with {@link NFC1WriteActivity1}
	 * 
	 * @param activity
	 */
	WriteActivity1FinishRunnable(NFC1WriteActivity1 activity) {
		this.activity = activity;
	}

	/**
	 * Posted with a delay after the write result is shown.
	 */
	public void run() {
		activity.finish();
	}

}
