/*
 * When the editor action fires on SmsActivity1's text field, copies the field's text into
 * AppSettings.ownerName and echoes it in a short toast.
 */
package com.dalvevo.nfcshareport.main;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.nfcshareport.config.AppSettings;

class SmsEditorActionListener implements TextView.OnEditorActionListener {
	
	final SmsActivity1 activity;
	
	SmsEditorActionListener(SmsActivity1 activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		AppSettings.ownerName=activity.mEditText.getText().toString();
        Toast.makeText(activity.getApplicationContext(),activity.mEditText.getText().toString(),
        	Toast.LENGTH_SHORT).show();
        // Returning false leaves the action unhandled, so the framework still runs its default
        // handling for it.
        return false;
	}
}
