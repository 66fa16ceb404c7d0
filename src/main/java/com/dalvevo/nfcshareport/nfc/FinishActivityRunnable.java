/*
 * Runnable that closes the given write activity when it is posted, typically after a delay.
 */
package com.dalvevo.nfcshareport.nfc;

class FinishActivityRunnable implements Runnable {
	final NFC3WriteActivity2 activity;
	
	FinishActivityRunnable(NFC3WriteActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
