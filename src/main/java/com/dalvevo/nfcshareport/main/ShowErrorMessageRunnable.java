package com.dalvevo.nfcshareport.main;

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
        this.owner.activity.progressbar.setVisibility(8);
        this.owner.activity.mTextView.setVisibility(8);
        this.owner.activity.sucImageView.setVisibility(8);
        this.owner.activity.falImageView.setVisibility(0);
    }
}
