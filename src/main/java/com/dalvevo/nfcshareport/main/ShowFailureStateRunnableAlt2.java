package com.dalvevo.nfcshareport.main;

/**
 * Same failure state as ShowFailureStateRunnable; only one result image is visible after it runs.
 */
class ShowFailureStateRunnableAlt2 implements Runnable {
    final UploadResponseHandler owner;

    ShowFailureStateRunnableAlt2(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(8);
        this.owner.activity.mTextView.setVisibility(8);
        this.owner.activity.sucImageView.setVisibility(8);
        this.owner.activity.falImageView.setVisibility(0);
    }
}
