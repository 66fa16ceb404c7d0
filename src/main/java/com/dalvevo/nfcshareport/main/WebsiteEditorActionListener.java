/*
 * Editor-action handler that copies WebsiteActivity's text field into AppSettings.address when the
 * keyboard action key fires, and shows the copied text in a short toast.
 */
package com.dalvevo.nfcshareport.main;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.nfcshareport.config.AppSettings;

class WebsiteEditorActionListener implements TextView.OnEditorActionListener {

	final WebsiteActivity activity;

	WebsiteEditorActionListener(WebsiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Get the string from the EditText control
		AppSettings.address = activity.mEditText.getText()
				.toString();
		Toast.makeText(activity.getApplicationContext(),
				activity.mEditText.getText().toString(),
				Toast.LENGTH_SHORT).show();

		// Returning false leaves the action unconsumed, so the default IME behaviour still runs.
		return false;
	}

}
