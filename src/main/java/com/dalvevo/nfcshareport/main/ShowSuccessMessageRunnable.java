package com.dalvevo.nfcshareport.main;

/**
 * Shows the success image after a JSON success reply; it touches views, so run it on the UI
 * thread.
 */
class ShowSuccessMessageRunnable implements Runnable {
    final UploadResponseHandler2 owner;

    ShowSuccessMessageRunnable(UploadResponseHandler2 paramUploadResponseHandler2) {
        this.owner = paramUploadResponseHandler2;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(8);
        this.owner.activity.mTextView.setVisibility(8);
        this.owner.activity.falImageView.setVisibility(8);
        this.owner.activity.sucImageView.setVisibility(0);
    }
}
