/*
 * Passes the activity's stored content and type to its parser when content is non-null, then
 * releases the shared media player, clears that field and closes the activity.
 */
package com.dalvevo.nfctaskediter.history;

import android.media.MediaPlayer;

class ParseAndFinishRunnable implements Runnable {
    final WriteAgainActivity activity;

    ParseAndFinishRunnable(WriteAgainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.strContent != null){
            activity.ParseDBData(activity.strContent, activity.intType);
        }
        MediaPlayer mp = activity.mediaPlayer;
        mp.release();
        activity.mediaPlayer = null;
        activity.finish();
    }
}
