/*
 * On every editor action, whatever the actionId or event, it copies the text of activity.mEditText
 * into textStrSave_EditQS09 and toasts that text. Qs09SaveClickListener needs this field to be
 * non-null before it will save.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stores the text when the keyboard action fires.
 */
class Qs09EditorActionListener implements TextView.OnEditorActionListener {

    final EditQS09Activity activity;

    Qs09EditorActionListener(EditQS09Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.textStrSave_EditQS09 = activity.mEditText.getText().toString();
        Toast.makeText(activity.getApplicationContext(), activity.mEditText.getText().toString(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the action unconsumed, so the default handling for that action
        // still runs.
        return false;
    }
}
