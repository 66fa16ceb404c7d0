/*
 * Moves on from the vCard write activity: when activity.bFromWriteAgain is set it starts
 * UploadActivity, otherwise VcardActivity2, and it finishes the activity in both cases.
 */
package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;

import com.dalvevo.nfcshareport.main.UploadActivity;
import com.dalvevo.nfcshareport.main.VcardActivity2;

import daldenex.android.lib.log.LogUtil;

class WriteActivity2NavigateRunnable implements Runnable {
	final NFC1WriteActivity2 activity;

	WriteActivity2NavigateRunnable(NFC1WriteActivity2 activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.bFromWriteAgain) {
			// 跳转到分享界面
			LogUtil.warn("devuser/nfc", NFC1WriteActivity2.TAG_ASSIST+ "bFromWriteAgain!!");
			Intent intent2uploadActivity = new Intent(activity.mContext, UploadActivity.class);
			// 来自write again界面
			intent2uploadActivity.putExtra("upload_from", "vcard");
			// FLAG_ACTIVITY_CLEAR_TOP: if the target activity is already in the task, the
			// activities above it are closed.
			intent2uploadActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			activity.mContext.startActivity(intent2uploadActivity);

			activity.finish();
		} else {
			// 跳转到VcardActivity2
			Intent intent2vcardactivity2 = new Intent(activity.mContext,
					VcardActivity2.class);
			intent2vcardactivity2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent2vcardactivity2);
			activity.finish();
		}
	}
}
