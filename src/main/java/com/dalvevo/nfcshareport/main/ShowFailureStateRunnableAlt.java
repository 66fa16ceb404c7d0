/*
 * Puts the UploadActivity owned by an UploadResponseHandler into the failure view: the progress
 * bar, status text and success image are hidden and the failure image is shown. It belongs on the
 * UI thread.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class ShowFailureStateRunnableAlt implements Runnable {
    final UploadResponseHandler owner;

    ShowFailureStateRunnableAlt(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.VISIBLE);
    }
}
