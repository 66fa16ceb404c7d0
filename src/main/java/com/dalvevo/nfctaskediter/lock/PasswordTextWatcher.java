/*
 * After every edit, copies the trimmed text of the activity's mEditText into paswdInput and then
 * calls checkEditText, so the check always sees the current trimmed value.
 */
package com.dalvevo.nfctaskediter.lock;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
	final EnterPswdInActivity activity;

	PasswordTextWatcher(EnterPswdInActivity act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.paswdInput = activity.mEditText.getText().toString().trim();
		activity.checkEditText();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
