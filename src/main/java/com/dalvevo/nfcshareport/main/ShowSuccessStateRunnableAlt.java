package com.dalvevo.nfcshareport.main;

import android.view.View;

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
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.VISIBLE);
    }
}
