/*
 * Mirrors the first password field into the activity's strEditText1 after every edit, trimmed.
 */
package com.dalvevo.nfctaskediter.lock;

import android.text.Editable;
import android.text.TextWatcher;

class PasswdFirstTextWatcher implements TextWatcher {
	final EditLkPasswdSetActivity activity;

	PasswdFirstTextWatcher(EditLkPasswdSetActivity act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming drops the outer spaces: "  ab " is stored as "ab", and a field of only spaces
		// becomes an empty string.
		activity.strEditText1 = activity.mEditText1.getText().toString().trim();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
