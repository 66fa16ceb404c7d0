/*
 * Runnable that calls the activity's onBackPressed, so a back navigation can be posted with a
 * delay.
 */
package com.dalvevo.nfctaskediter.lock;

class BgBackRunnable implements Runnable {
    final EditLkBgSetActivity activity;

    BgBackRunnable(EditLkBgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
