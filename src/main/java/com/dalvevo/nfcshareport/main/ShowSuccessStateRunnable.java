package com.dalvevo.nfcshareport.main;

/**
 * 显示成功状态
 */
class ShowSuccessStateRunnable implements Runnable {
    final UploadResponseHandler owner;

    ShowSuccessStateRunnable(UploadResponseHandler paramUploadResponseHandler) {
        this.owner = paramUploadResponseHandler;
    }

    /**
     * Hides the progress bar and percentage text (8 is View.GONE), then shows the success image (0
     * is View.VISIBLE).
     */
    public void run() {
        this.owner.activity.progressbar.setVisibility(8);
        this.owner.activity.mTextView.setVisibility(8);
        this.owner.activity.falImageView.setVisibility(8);
        this.owner.activity.sucImageView.setVisibility(0);
    }
}
