/*
 * Copies the confirm field's whole text into the activity's nameSave after every edit; the other
 * two callbacks do nothing.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps nameSave in step with the text as it is typed.
 */
class ConfirmTextWatcher implements TextWatcher {
	final EditQSConfirmActivity activity;

	ConfirmTextWatcher(EditQSConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Read from mEditText rather than s, and stored untrimmed; a cleared field stores an empty
		// string.
		activity.nameSave = activity.mEditText.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
