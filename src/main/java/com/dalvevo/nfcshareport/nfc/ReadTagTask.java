/*
 * Background task that copies the tag's NDEF messages from the NFC intent into ReadActivity.msgs.
 * Then, on the UI thread, it either schedules activity.finishRunnable_suc or backs out of the
 * screen.
 */
package com.dalvevo.nfcshareport.nfc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;

import daldenex.android.lib.log.LogUtil;

class ReadTagTask extends AsyncTask<Intent, Void, Boolean> {
	
		final ReadActivity activity;
		final Intent intent;
		
		ReadTagTask(ReadActivity activity, Intent intent){
			this.activity = activity;
			this.intent = intent;
		}
		
		@Override
		@SuppressLint("NewApi")
		protected Boolean doInBackground(Intent... params) {
			boolean success = false;
			
			/*start for read id*/
			Parcelable p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			Tag tag = (Tag)p;
			// The tag ID is only converted to hex and logged; it is not stored anywhere.
			if (tag != null) {
				byte [] uid = tag.getId();
				String tagID = ReadActivity.bin2hex(uid);
				LogUtil.d("devuser/nfc", ReadActivity.TAG_ASSIST+"uuid-="+tagID);
			}
			/* end for read id*/
			/*start for read content*/
			Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
			// Reads the intent field rather than params, so the argument passed to execute is not
			// used here.
			if (rawMsgs != null) {
				activity.msgs = new NdefMessage[rawMsgs.length];
				
				for (int i = 0; i < rawMsgs.length; i++) {
					activity.msgs[i] = ((NdefMessage) rawMsgs[i]);
					LogUtil.i("devuser/nfc", ReadActivity.TAG_ASSIST+"messages[i] = " + activity.msgs[i]);
				}
				success = true;
			} else {
				// Unknown tag type
				byte[] empty = new byte[0];
				// With no NDEF messages, msgs gets one message holding an empty TNF_UNKNOWN
				// record, but success stays false, so onPostExecute backs out.
				NdefRecord record = new NdefRecord(NdefRecord.TNF_UNKNOWN, empty, empty, empty);
				NdefMessage msg = new NdefMessage(new NdefRecord[] { record });
				activity.msgs = new NdefMessage[] { msg };
			}
			return success;
		}
		
		@Override
    	protected void onPostExecute(Boolean result){
    		super.onPostExecute(result);
    		if(result){
    			// The Handler is created on the UI thread in onPostExecute, so the runnable runs
    			// there 500 ms later.
    			new Handler().postDelayed(activity.finishRunnable_suc, 500);
    		}else{
    			LogUtil.e("devuser/nfc", ReadActivity.TAG_ASSIST+"onPostExecute failed");
    			activity.onBackPressed();
    		}
    	}
	}
