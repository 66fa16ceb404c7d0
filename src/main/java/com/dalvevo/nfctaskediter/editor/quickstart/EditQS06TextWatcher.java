/*
 * Copies the URL field's whole text into the activity's urlStrSave_EditQS06 after every edit; the
 * other two callbacks do nothing.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps urlStrSave_EditQS06 in step with the text as it is typed.
 */
class EditQS06TextWatcher implements TextWatcher {
	final EditQS06Activity activity;

	EditQS06TextWatcher(EditQS06Activity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Read from mEditText rather than s, and stored untrimmed; a cleared field stores an empty
		// string.
		activity.urlStrSave_EditQS06 = activity.mEditText.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
