/*
 * Keeps EditMMAddActivity's mStrTitle equal to the untrimmed text of its title field after every
 * edit. The other two callbacks do nothing.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.text.Editable;
import android.text.TextWatcher;

class AddTitleWatcher implements TextWatcher {
	final EditMMAddActivity activity;

	AddTitleWatcher(EditMMAddActivity act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.mStrTitle = activity.mEditTextTitle.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
