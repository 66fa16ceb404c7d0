/*
 * Calls EditQS06Activity.onBackPressed when run, letting a handler close the activity later.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

class ReturnQs06Runnable implements Runnable {
	final EditQS06Activity activity;

	ReturnQs06Runnable(EditQS06Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onBackPressed();
	}
}
