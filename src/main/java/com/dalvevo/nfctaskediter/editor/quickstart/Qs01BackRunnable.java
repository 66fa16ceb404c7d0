/*
 * Runnable that calls onBackPressed on its EditQS01Activity when run, so it can be posted to a
 * handler with a delay.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

class Qs01BackRunnable implements Runnable {

    final EditQS01Activity activity;

    Qs01BackRunnable(EditQS01Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
