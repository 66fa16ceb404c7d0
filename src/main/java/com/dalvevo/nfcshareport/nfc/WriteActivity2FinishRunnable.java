package com.dalvevo.nfcshareport.nfc;

/**
 * @summary {@link NFC1WriteActivity2}的finish()
 */
class WriteActivity2FinishRunnable implements Runnable {

	/**
	 * 引用Activity
	 */
	final NFC1WriteActivity2 activity;

	/**
	 * Constructor with {@link NFC1WriteActivity2}
	 * 
	 * @param activity
	 */
	WriteActivity2FinishRunnable(NFC1WriteActivity2 activity) {
		this.activity = activity;
	}

	/**
	 * Posted with a delay after the write result is shown.
	 */
	@Override
	public void run() {
		activity.finish();
	}

}
