package com.dalvevo.nfctaskediter.editor.quickstart;

import android.os.Handler;
import android.os.Message;

class Qs01Handler extends Handler {

    final EditQS01Activity activity;

    Qs01Handler(EditQS01Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // what 1 comes from Qs01LoadAppsRunnable once the app list is loaded.
        if (message.what == 1) {
            activity.loadSpinner_new();
        }
    }
}
