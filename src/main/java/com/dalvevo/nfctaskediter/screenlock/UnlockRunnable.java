package com.dalvevo.nfctaskediter.screenlock;

/**
 * Lifts the screen lock on the main thread after the bound tag was read.
 */
class UnlockRunnable implements Runnable {
	final SLLauncherService service;

	UnlockRunnable(SLLauncherService se) {
		service = se;
	}

	@Override
	public void run() {
		service.removeScreenLockView();
	}
}
