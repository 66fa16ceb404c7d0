/*
 * Write button handler for SmsActivity1. It first calls start_db_write, then opens
 * NFC3WriteActivity1 with the extra nfc_from set to "sms".
 */
package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity1;

class SmsWriteClickListener implements View.OnClickListener {
	
	final SmsActivity1 activity;
	
	SmsWriteClickListener(SmsActivity1 activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.start_db_write();
    	Intent intent = new Intent(activity.mContext, NFC3WriteActivity1.class);
    	intent.putExtra("nfc_from", "sms");
    	// CLEAR_TOP closes any activities above an existing NFC3WriteActivity1 instead of stacking
    	// another copy.
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	activity.startActivity(intent);
	}
}
