package com.dalvevo.nfcshareport.main;

/**
 * Switches the upload screen to its failure state; it touches views, so post it to the UI thread.
 */
class ShowFailureStateRunnable implements Runnable {
    final UploadResponseHandler owner;

    ShowFailureStateRunnable(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(8);
        this.owner.activity.mTextView.setVisibility(8);
        this.owner.activity.sucImageView.setVisibility(8);
        this.owner.activity.falImageView.setVisibility(0);
    }
}
