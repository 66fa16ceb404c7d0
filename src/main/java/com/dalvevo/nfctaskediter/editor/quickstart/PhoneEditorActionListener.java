/*
 * Copies EditQS07Activity's edit text into phoneStrSave_EditQS07 whenever an editor action fires
 * and echoes the text in a short toast.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class PhoneEditorActionListener implements TextView.OnEditorActionListener {
	final EditQS07Activity activity;

	PhoneEditorActionListener(EditQS07Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.phoneStrSave_EditQS07 = activity.mEditText.getText().toString();
		Toast.makeText(activity.getApplicationContext(),
				activity.mEditText.getText().toString(), Toast.LENGTH_SHORT)
				.show();
		// Returning false leaves the action unhandled, so the default editor behaviour still runs.
		return false;
	}
}
