/*
 * Reads the ID of the NFC tag carried by the constructor's intent and stores it as a zero-padded
 * hex string in the global AppConfig.altKey. It then either schedules the activity's
 * finishRunnable_suc after 500 ms or closes the activity. The reading runs on the AsyncTask worker
 * thread, and the result handling runs on the UI thread.
 */
package com.obnonix.nail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ContentUtil;

import daldenex.android.lib.log.LogUtil;

@SuppressLint("NewApi")
class ReadTagUidTask extends AsyncTask<Intent, Integer, Boolean> {
	final ReadActivity activity;
	final Intent intent;
	ReadTagUidTask(ReadActivity activity, Intent intent){
		super();
		this.activity = activity;
		this.intent = intent;
	}
	protected Boolean readTagUid(Intent... mIntent) {
		// The execute arguments are ignored; the tag always comes from the constructor's intent,
		// whose EXTRA_TAG must hold a Tag.
		byte[] UIDRead = ((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG))  
			                 .getId(); 
        // additional pad left with '0'
		AppConfig.altKey = ContentUtil.padLeftZeros(ReadActivity.bin2hex(UIDRead), 50);
		LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "uuid-50=" + AppConfig.altKey );
		// Only a null altKey fails; FinishAfterReadRunnable and ReadUploadRequest read this field
		// afterwards.
		boolean ret = (AppConfig.altKey!=null) ? true : false;
        if(ret==false){
        	LogUtil.e("applog/nfc", ReadActivity.TAG_ASSIST + "MyConstant.UIDReadString is null" );
        }
        return ret;
	}
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);   
        if (result) {
        	new Handler().postDelayed(activity.finishRunnable_suc, 500);
        }else{
        	LogUtil.e("applog/nfc", ReadActivity.TAG_ASSIST + "onPostExecute failed" );
        	activity.onBackPressed();
        }
    }
    @Override
	@SuppressLint("NewApi")
    protected Boolean doInBackground(Intent... mIntent) {
    	return readTagUid(mIntent);
    }  
    @Override  
    protected void onPostExecute(Boolean result) {  
    	handleResult(result);  
    }  
}
