/*
 * Runnable that calls back-press handling on the EditSLOCSetActivity it holds.
 */
package com.dalvevo.nfctaskediter.screenlock;

class OCSetBackRunnable implements Runnable {
	final EditSLOCSetActivity activity;
	OCSetBackRunnable(final EditSLOCSetActivity act)
	{
		activity=act;
	}
	@Override
	public void run() {
		activity.onBackPressed();
	}
}
