/*
 * Shows the failure state on the UploadHandler's activity: the progress bar, the status text and
 * the success image become GONE and the failure image VISIBLE. As a view update, it belongs on the
 * UI thread.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class ShowFailureStateRunnableAlt2 implements Runnable {
    final UploadResponseHandler owner;

    ShowFailureStateRunnableAlt2(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.VISIBLE);
    }
}
