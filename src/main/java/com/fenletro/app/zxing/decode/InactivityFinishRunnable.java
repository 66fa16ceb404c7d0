package com.fenletro.app.zxing.decode;

import android.app.Activity;

/**
 * Finishes the given activity when run; InactivityTimer posts it once the idle delay has passed.
 */
final class InactivityFinishRunnable implements Runnable {

	final Activity activity;

	InactivityFinishRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
