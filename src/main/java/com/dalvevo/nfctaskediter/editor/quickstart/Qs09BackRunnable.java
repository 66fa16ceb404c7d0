/*
 * Runnable that calls onBackPressed on its EditQS09Activity when run, so the screen can be left
 * after a handler delay.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

class Qs09BackRunnable implements Runnable {

    final EditQS09Activity activity;

    Qs09BackRunnable(EditQS09Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
