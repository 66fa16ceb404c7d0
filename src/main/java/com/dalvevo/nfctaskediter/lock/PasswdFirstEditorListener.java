/*
 * Editor-action listener that copies the trimmed first password field into strEditText1 on each
 * editor action; the second-field check and the confirm step compare against this value.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.KeyEvent;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

class PasswdFirstEditorListener implements TextView.OnEditorActionListener {
    final EditLkPasswdSetActivity activity;

    PasswdFirstEditorListener(EditLkPasswdSetActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.strEditText1 = activity.mEditText1.getText().toString().trim();
        LogUtil.debug("appdev/nfc", EditLkPasswdSetActivity.TAG_ASSIST + "strEditText1=***,strEditText2=***");
        // Returning false lets the default action handling continue.
        return false;
	}
}
