/*
 * Dismisses the alert screen with false, then closes it like a back press.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

class DismissRunnable implements Runnable {
	final AlarmAlertFullScreen screen;

	DismissRunnable(AlarmAlertFullScreen a) {
		screen = a;
	}

	@Override
	public void run() {
		screen.dismiss(false);
		screen.onBackPressed();
	}
}
