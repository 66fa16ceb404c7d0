/*
 * Runnable that calls onBackPressed on the password-setting activity, letting confirm close it
 * after a delay.
 */
package com.dalvevo.nfctaskediter.lock;

class PasswdBackRunnable implements Runnable {
    final EditLkPasswdSetActivity activity;

    PasswdBackRunnable(EditLkPasswdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
