package com.dalvevo.nfcshareport.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvevo.nfcshareport.config.AppSettings;

/**
 * Mirrors the website field into AppSettings.address on every change.
 */
class WebsiteTextWatcher implements TextWatcher {

	final WebsiteActivity activity;

	WebsiteTextWatcher(WebsiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		AppSettings.address = activity.mEditText.getText().toString();
	}
}
