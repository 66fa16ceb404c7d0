package com.dalvevo.nfcshareport.main;

/**
 * Hides the progress bar, text and success image, then shows only the failure image; run it on the
 * UI thread.
 */
class ShowFailureStateRunnableAlt implements Runnable {
    final UploadResponseHandler owner;

    ShowFailureStateRunnableAlt(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(8);
        this.owner.activity.mTextView.setVisibility(8);
        this.owner.activity.sucImageView.setVisibility(8);
        this.owner.activity.falImageView.setVisibility(0);
    }
}
