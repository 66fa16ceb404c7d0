/*
 * The constructor starts the countdown at once. Each onActivity call cancels the pending finish
 * and posts it again for the full delay, and shutdown cancels it without posting it again.
 */
package com.fenletro.app.zxing.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan.
 */
public final class InactivityTimer {

	/**
	 * 5 * 60 * 1000 = 300000 ms.
	 */
	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishRunnable;

	public InactivityTimer(Activity activity) {
		finishRunnable = new InactivityFinishRunnable(activity);
		onActivity();
	}

	/**
	 * Restarts the countdown.
	 */
	public void onActivity() {
		handler.removeCallbacks(finishRunnable);
		handler.postDelayed(finishRunnable, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finishRunnable);
	}
}
