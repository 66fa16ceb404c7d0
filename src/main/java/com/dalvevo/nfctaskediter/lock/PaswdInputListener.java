/*
 * Editor-action listener that saves the trimmed password field text into paswdInput and returns
 * false so the default handling still runs.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.KeyEvent;
import android.widget.TextView;

class PaswdInputListener implements TextView.OnEditorActionListener {
    final EnterPswdInActivity activity;

    PaswdInputListener(EnterPswdInActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.paswdInput = activity.mEditText.getText().toString().trim();
		return false;
	}
}
