/*
 * Decodes the image at the activity's photo_path with scanningImage and posts the outcome to the
 * activity's handler: what 300 carries the decoded text and what 303 carries the failure message.
 * ZxingResultHandler switches on these same codes.
 */
package com.dalvevo.nfcshareport.main;

import android.os.Message;

import com.google.zxing.Result;
import com.obnonix.nail.R;

class ZxingDecodeRunnable implements Runnable {
	
	final ZxingCapActivity activity;
	
	ZxingDecodeRunnable(ZxingCapActivity activity){
		this.activity = activity;
	}
	public void run() {
		Result result = activity.scanningImage(activity.photo_path);
		if (result != null) {
			// Sending through the handler delivers the result on the handler's own thread rather
			// than the one running this code.
			Message m = activity.mHandler.obtainMessage();
			m.what = 300;
			m.obj = result.getText();
			activity.mHandler.sendMessage(m);
		} else {
			Message m = activity.mHandler.obtainMessage();
			m.what = 303;
			m.obj = activity.getString(R.string.zxing_scan_failed);
			activity.mHandler.sendMessage(m);
		}
	}

}
