/*
 * Runnable that leaves the password settings screen by calling its activity's back-press handling
 * when run.
 */
package com.dalvevo.nfctaskediter.screenlock;

class PasswdSetBackRunnable implements Runnable {
	final EditSLPasswdSetActivity10 activity;
	PasswdSetBackRunnable(final EditSLPasswdSetActivity10 act)
	{
		activity=act;
	}
	@Override
	public void run() {
		activity.onBackPressed();
	}
}
