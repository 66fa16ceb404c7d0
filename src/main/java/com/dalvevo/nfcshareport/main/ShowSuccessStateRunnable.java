package com.dalvevo.nfcshareport.main;

import android.view.View;

/**
 * 显示成功状态
 */
class ShowSuccessStateRunnable implements Runnable {
    final UploadResponseHandler owner;

    ShowSuccessStateRunnable(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    /**
     * Hides the progress bar and percentage text, then shows the success image.
     */
    public void run() {
        this.owner.activity.progressbar.setVisibility(View.GONE);
        this.owner.activity.mTextView.setVisibility(View.GONE);
        this.owner.activity.falImageView.setVisibility(View.GONE);
        this.owner.activity.sucImageView.setVisibility(View.VISIBLE);
    }
}
