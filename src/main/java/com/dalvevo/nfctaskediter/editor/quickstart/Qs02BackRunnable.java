/*
 * Runnable that calls onBackPressed on its EditQS02Activity when run, so leaving the screen can be
 * posted to a handler.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

class Qs02BackRunnable implements Runnable {

    final EditQS02Activity activity;

    Qs02BackRunnable(EditQS02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
