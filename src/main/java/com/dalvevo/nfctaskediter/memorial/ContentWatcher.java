/*
 * Keeps EditMMContentActivity's mStrContent equal to the untrimmed text of its content field after
 * every edit. The other two callbacks do nothing.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.text.Editable;
import android.text.TextWatcher;

class ContentWatcher implements TextWatcher {
	final EditMMContentActivity activity;

	ContentWatcher(EditMMContentActivity act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.mStrContent = activity.mEditTextContent.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
