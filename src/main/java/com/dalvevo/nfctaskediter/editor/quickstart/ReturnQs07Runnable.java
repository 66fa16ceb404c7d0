/*
 * Calls EditQS07Activity.onBackPressed when run, letting a handler close the activity later.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

class ReturnQs07Runnable implements Runnable {
	final EditQS07Activity activity;

	ReturnQs07Runnable(EditQS07Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onBackPressed();
	}
}
