/*
 * UI runnable posted by UploadResponseHandler2's JSONObject onFailure: it hides the progress bar,
 * the percentage text and the success image, and shows the failure image instead.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class ShowFailureMessageRunnableAlt2 implements Runnable {
    final UploadResponseHandler2 owner;

    ShowFailureMessageRunnableAlt2(UploadResponseHandler2 paramUploadResponseHandler2) {
        this.owner = paramUploadResponseHandler2;
    }

    public void run() {
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.VISIBLE);
    }
}
