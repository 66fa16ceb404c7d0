/*
 * UI runnable posted by UploadResponseHandler2 when the reply's success field reads "true": it
 * hides the progress bar, the percentage text and the failure image, and shows the success image.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class ShowSuccessMessageRunnable implements Runnable {
    final UploadResponseHandler2 owner;

    ShowSuccessMessageRunnable(UploadResponseHandler2 paramUploadResponseHandler2) {
        this.owner = paramUploadResponseHandler2;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.VISIBLE);
    }
}
