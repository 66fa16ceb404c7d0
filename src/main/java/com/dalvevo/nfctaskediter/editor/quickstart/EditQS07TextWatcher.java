/*
 * Copies the phone field's whole text into the activity's phoneStrSave_EditQS07 after every edit;
 * the other two callbacks do nothing.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps phoneStrSave_EditQS07 in step with the text as it is typed.
 */
class EditQS07TextWatcher implements TextWatcher {
	final EditQS07Activity activity;

	EditQS07TextWatcher(EditQS07Activity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Read from mEditText rather than s, and stored untrimmed; a cleared field stores an empty
		// string.
		activity.phoneStrSave_EditQS07 = activity.mEditText.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
