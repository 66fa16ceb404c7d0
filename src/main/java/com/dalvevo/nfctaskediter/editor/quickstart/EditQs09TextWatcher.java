/*
 * Copies the text field's whole content into the activity's textStrSave_EditQS09 after every edit;
 * the other two callbacks do nothing.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps textStrSave_EditQS09 in step with the text as it is typed.
 */
class EditQs09TextWatcher implements TextWatcher {
	final EditQS09Activity activity;

	EditQs09TextWatcher(EditQS09Activity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Read from mEditText rather than s, and stored untrimmed; a cleared field stores an empty
		// string.
		activity.textStrSave_EditQS09 = activity.mEditText.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
