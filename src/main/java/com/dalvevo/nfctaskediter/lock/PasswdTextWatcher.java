/*
 * Text watcher that refreshes strEditText2 from the second password field after every edit, so
 * confirm sees the latest text even without an editor action.
 */
package com.dalvevo.nfctaskediter.lock;

import android.text.Editable;
import android.text.TextWatcher;

import daldenex.android.lib.log.LogUtil;

class PasswdTextWatcher implements TextWatcher {
    final EditLkPasswdSetActivity activity;

    PasswdTextWatcher(EditLkPasswdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.strEditText2 = activity.mEditText2.getText().toString().trim();
        LogUtil.debug("appdev/nfc", EditLkPasswdSetActivity.TAG_ASSIST + "...strEditText1=***,strEditText2=***");
    }

    /**
     * The before and during callbacks are not needed; only the final text is read.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
