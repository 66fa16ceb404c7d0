/*
 * Back button handler that routes the tap to SmsActivity1.onBackPressed, the same method the
 * system back key calls.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class SmsBackClickListener implements View.OnClickListener {
	
	final SmsActivity1 activity;
	
	SmsBackClickListener(SmsActivity1 activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
	
}
