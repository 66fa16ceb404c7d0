package com.dalvevo.nfcshareport.main;

import android.view.View;

/**
 * Hides the progress bar, text and sucImageView, leaving falImageView visible; must run on the UI
 * thread.
 */
class ShowErrorMessageRunnable implements Runnable {
    final UploadResponseHandler2 owner;

    ShowErrorMessageRunnable(UploadResponseHandler2 paramUploadResponseHandler2) {
        this.owner = paramUploadResponseHandler2;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.VISIBLE);
    }
}
