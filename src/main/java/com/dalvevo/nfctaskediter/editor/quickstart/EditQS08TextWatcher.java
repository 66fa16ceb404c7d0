/*
 * Copies the phone field's whole text into the activity's phoneStrSave after every edit; the other
 * two callbacks do nothing.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps phoneStrSave in step with the text as it is typed.
 */
class EditQS08TextWatcher implements TextWatcher {
	final EditQS08Activity activity;

	EditQS08TextWatcher(EditQS08Activity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Read from mEditText rather than s, and stored untrimmed; a cleared field stores an empty
		// string.
		activity.phoneStrSave = activity.mEditText.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
