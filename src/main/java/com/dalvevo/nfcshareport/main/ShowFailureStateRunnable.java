/*
 * Switches the UploadActivity held by an UploadResponseHandler to its failure state by hiding the
 * progress bar, text and success image and showing the failure image. It changes views, so it
 * belongs on the UI thread.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class ShowFailureStateRunnable implements Runnable {
    final UploadResponseHandler owner;

    ShowFailureStateRunnable(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.VISIBLE);
    }
}
