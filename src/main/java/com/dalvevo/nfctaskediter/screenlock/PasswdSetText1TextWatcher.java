/*
 * Copies the trimmed text of mEditText1 into strEditText1 of EditSLPasswdSetActivity10 after each
 * edit, so leading and trailing spaces are never kept; nothing is validated here.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.text.Editable;
import android.text.TextWatcher;

class PasswdSetText1TextWatcher implements TextWatcher {
	final EditSLPasswdSetActivity10 activity;

	PasswdSetText1TextWatcher(EditSLPasswdSetActivity10 act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.strEditText1 = activity.mEditText1.getText().toString().trim();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
