/*
 * Runnable that performs the lightness editor's back navigation when run, so a handler can post it
 * for later.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

class LightnessBackRunnable implements Runnable {
    final EditCTLightnessActivity activity;

    LightnessBackRunnable(EditCTLightnessActivity editct_activity) {
        activity = editct_activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
