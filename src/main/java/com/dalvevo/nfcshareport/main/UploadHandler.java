/*
 * Handler that applies upload-progress messages to UploadActivity's widgets. A message with what 1
 * carries a percentage in arg1, shown as text and on the progress bar. A message with what 0 hides
 * both widgets, and any other code is ignored.
 */
package com.dalvevo.nfcshareport.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import daldenex.android.lib.log.LogUtil;

class UploadHandler extends Handler{
	final UploadActivity activity;
	
	UploadHandler(UploadActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Example: arg1 = 42 sets the text to "42%" and the progress bar to 42.
        case 1:
            LogUtil.d("nfcdev/nfc",activity.TAG_ASSIST + "msg.arg1 = " + msg.arg1);
            activity.mTextView.setText(msg.arg1+"%");
            if (activity.progressbar != null) {
                activity.progressbar.setProgress(msg.arg1);
            }
            break;
        // UploadResponseHandler sends this when the bytes written exceed the total size. It hides
        // the label and bar but leaves their last values in place.
        case 0:
            activity.mTextView.setVisibility(View.GONE);
            activity.progressbar.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }
}
