/*
 * Editor-action listener for mEditText2 on VcardActivity1: on any IME action it copies the text
 * into AppSettings.fieldValues[5] and toasts it.
 */
package com.dalvevo.nfcshareport.main;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.nfcshareport.config.AppSettings;

class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    final VcardActivity1 activity;

    PhoneEditorActionListener(VcardActivity1 paramActivity) {
        this.activity = paramActivity;
    }

    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        AppSettings.fieldValues[5] = this.activity.mEditText2.getText().toString();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity.getApplicationContext(), this.activity.mEditText2
                .getText().toString(), 0).show();
        // Returning false leaves the action unconsumed, so the default IME handling continues.
        return false;
    }
}
