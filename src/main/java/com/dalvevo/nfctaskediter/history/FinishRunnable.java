/*
 * Releases the activity's shared media player, clears the field so nothing reuses it, then closes
 * the activity.
 */
package com.dalvevo.nfctaskediter.history;

class FinishRunnable implements Runnable {
    final WriteAgainActivity activity;

    FinishRunnable(WriteAgainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.finish();
    }
}
