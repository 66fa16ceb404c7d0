/*
 * Handler for ZxingDecodeRunnable's outcome. It dismisses the progress dialog for every message,
 * then for code 300 passes the decoded text with the activity's scanBitmap to onResultHandler, and
 * for 303 shows the failure text as a long toast.
 */
package com.dalvevo.nfcshareport.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ZxingResultHandler extends Handler {

	final ZxingCapActivity activity;

	ZxingResultHandler(ZxingCapActivity activity) {
		// The no-argument Handler constructor binds to the looper of the thread that creates it.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.mProgress.dismiss();
		switch (msg.what) {
		case 300:
			activity.onResultHandler((String) msg.obj, activity.scanBitmap);
			break;
		case 303:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG)
					.show();
			break;
		}
	}

}
