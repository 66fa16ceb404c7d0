/*
 * Copies EditQS06Activity's edit text into urlStrSave_EditQS06 on each editor action and echoes it
 * in a short toast; returning false lets default editor handling continue.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class UrlEditorActionListener implements TextView.OnEditorActionListener {
	final EditQS06Activity activity;

	UrlEditorActionListener(EditQS06Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.urlStrSave_EditQS06 = activity.mEditText.getText().toString();
		Toast.makeText(activity.getApplicationContext(),
				activity.mEditText.getText().toString(), Toast.LENGTH_SHORT)
				.show();
		return false;
	}
}
