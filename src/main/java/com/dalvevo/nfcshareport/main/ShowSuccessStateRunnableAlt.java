package com.dalvevo.nfcshareport.main;

/**
 * Shows the failure image after a server error; it touches views, so it must run on the UI
 * thread.
 */
class ShowSuccessStateRunnableAlt implements Runnable {
    final UploadResponseHandler owner;

    ShowSuccessStateRunnableAlt(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(8);
        this.owner.activity.mTextView.setVisibility(8);
        this.owner.activity.sucImageView.setVisibility(8);
        this.owner.activity.falImageView.setVisibility(0);
    }
}
