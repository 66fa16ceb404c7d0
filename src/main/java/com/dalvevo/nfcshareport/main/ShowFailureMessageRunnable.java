package com.dalvevo.nfcshareport.main;

/**
 * Shows the failure image after a text-body failure; it touches views, so run it on the UI thread.
 */
class ShowFailureMessageRunnable implements Runnable {
    final UploadResponseHandler2 owner;

    ShowFailureMessageRunnable(UploadResponseHandler2 paramUploadResponseHandler2) {
        this.owner = paramUploadResponseHandler2;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(8);
        this.owner.activity.mTextView.setVisibility(8);
        this.owner.activity.sucImageView.setVisibility(8);
        this.owner.activity.falImageView.setVisibility(0);
    }
}
