/*
 * After each edit, copies the trimmed text of EditSLBgSetActivity's mEditText into its
 * strEditText; the other two callbacks do nothing.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {
	final EditSLBgSetActivity activity;

	TextChangeWatcher(EditSLBgSetActivity act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.strEditText = activity.mEditText.getText().toString().trim();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
