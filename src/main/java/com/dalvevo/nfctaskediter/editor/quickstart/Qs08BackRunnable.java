/*
 * Runnable that calls onBackPressed on its EditQS08Activity when run, so leaving the screen can be
 * delayed on a handler.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

class Qs08BackRunnable implements Runnable {

    final EditQS08Activity activity;

    Qs08BackRunnable(EditQS08Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
