/*
 * Editor-action listener that copies the trimmed text of the activity's edit field into
 * strEditText each time an action fires, and logs it.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.KeyEvent;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

class TextEditorActionListener implements TextView.OnEditorActionListener {
	final EditSLBgSetActivity activity;

	TextEditorActionListener(EditSLBgSetActivity a) {
		activity = a;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.strEditText = activity.mEditText.getText().toString().trim();
		LogUtil.debug("appdev/nfc", EditSLBgSetActivity.TAG_ASSIST
				+ "strEditText=" + activity.strEditText);
		// Returning false marks the action as not handled, so the text view's default handling
		// still runs.
		return false;
	}
}
