/*
 * On every editor action, whatever the actionId or event, it copies the text of activity.mEditText
 * into phoneStrSave and toasts that text. Qs08SaveClickListener needs phoneStrSave to be non-null
 * before it will save.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stores the phone number when the keyboard action fires.
 */
class Qs08PhoneEditorListener implements TextView.OnEditorActionListener {

    final EditQS08Activity activity;

    Qs08PhoneEditorListener(EditQS08Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.phoneStrSave = activity.mEditText.getText().toString();
        Toast.makeText(activity.getApplicationContext(), activity.mEditText.getText().toString(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the action unconsumed, so the default handling for that action
        // still runs.
        return false;
    }
}
