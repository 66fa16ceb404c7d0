/*
 * UI runnable posted by UploadResponseHandler2 when the string onFailure fires or a JSON reply
 * can't be read: it hides the progress bar, the percentage text and the success image, and shows
 * the failure image.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class ShowFailureMessageRunnable implements Runnable {
    final UploadResponseHandler2 owner;

    ShowFailureMessageRunnable(UploadResponseHandler2 paramUploadResponseHandler2) {
        this.owner = paramUploadResponseHandler2;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.VISIBLE);
    }
}
