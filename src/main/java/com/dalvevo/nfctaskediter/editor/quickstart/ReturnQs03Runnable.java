/*
 * Calls EditQS03Activity.onBackPressed when run, letting a handler close the activity later.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

class ReturnQs03Runnable implements Runnable {
	final EditQS03Activity activity;

	ReturnQs03Runnable(EditQS03Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onBackPressed();
	}
}
