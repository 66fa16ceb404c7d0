/*
 * Handler that sends message codes to EditQS02Activity. Code 0 calls loadSpinner_new, code 1 calls
 * loadSpinner_new2, and any other code is ignored after the base handleMessage runs.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.os.Handler;
import android.os.Message;

class Qs02Handler extends Handler {

    final EditQS02Activity activity;

    Qs02Handler(EditQS02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.loadSpinner_new();
                return;
            case 1:
                activity.loadSpinner_new2();
            default:
                return;
        }
    }
}
