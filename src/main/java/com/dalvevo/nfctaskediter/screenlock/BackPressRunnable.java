/*
 * Runnable that calls the activity's onBackPressed, so running it acts like a back press.
 */
package com.dalvevo.nfctaskediter.screenlock;

class BackPressRunnable implements Runnable {
	final EditSLBgSetActivity activity;

	BackPressRunnable(EditSLBgSetActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.onBackPressed();
	}
}
