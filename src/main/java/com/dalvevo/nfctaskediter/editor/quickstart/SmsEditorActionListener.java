/*
 * Copies EditQS08Activity's SMS text into SmsStrSave on each editor action and echoes it in a
 * short toast; returning false lets default editor handling continue.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class SmsEditorActionListener implements TextView.OnEditorActionListener {
	final EditQS08Activity activity;

	SmsEditorActionListener(EditQS08Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.SmsStrSave = activity.mEditTextSms.getText().toString();
		Toast.makeText(activity.getApplicationContext(),
				activity.mEditTextSms.getText().toString(), Toast.LENGTH_SHORT)
				.show();
		return false;
	}
}
