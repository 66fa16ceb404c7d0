/*
 * Runnable posted after a tag write that opens the next screen and finishes the write activity,
 * with the activity's bFromWriteAgain flag choosing where to go.
 */
package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;

import com.dalvevo.nfcshareport.main.SmsActivity2;
import com.dalvevo.nfcshareport.main.UploadActivity;

import daldenex.android.lib.log.LogUtil;

class NavigateAfterWriteRunnable implements Runnable {
	
	final NFC3WriteActivity2 activity;
	
	NavigateAfterWriteRunnable(NFC3WriteActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// When the flag is set it returns to UploadActivity with upload_from=sms, otherwise it
		// opens SmsActivity2; in both cases CLEAR_TOP removes activities above an existing
		// instance of the target.
		if(activity.bFromWriteAgain){
			LogUtil.d("devuser/nfc", NFC3WriteActivity2.TAG_ASSIST+"bFromWriteAgain!!");
			Intent intentToUpload = new Intent(activity.mContext, UploadActivity.class);
			intentToUpload.putExtra("upload_from", "sms");
			intentToUpload.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.mContext.startActivity(intentToUpload);
			activity.finish();
		}else{
			Intent intent = new Intent(activity.mContext, SmsActivity2.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
