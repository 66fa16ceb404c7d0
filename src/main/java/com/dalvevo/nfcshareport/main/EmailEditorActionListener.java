/*
 * Editor-action listener for mEditText3 on VcardActivity1: on any IME action it copies the field's
 * text into the shared slot AppSettings.fieldValues[10] and toasts it.
 */
package com.dalvevo.nfcshareport.main;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.nfcshareport.config.AppSettings;

class EmailEditorActionListener implements TextView.OnEditorActionListener {
    final VcardActivity1 activity;

    EmailEditorActionListener(VcardActivity1 paramActivity) {
        this.activity = paramActivity;
    }

    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        AppSettings.fieldValues[10] = this.activity.mEditText3.getText().toString();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity.getApplicationContext()
                , this.activity.mEditText3.getText().toString(), 0).show();
        // Returning false leaves the action unconsumed, so the default IME behaviour still runs.
        return false;
    }
}
