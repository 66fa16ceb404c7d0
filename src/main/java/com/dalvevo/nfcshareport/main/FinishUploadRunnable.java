/*
 * Runnable that closes the held UploadActivity by calling finish() whenever it runs.
 */
package com.dalvevo.nfcshareport.main;

/**
 * 结束当前页面
 */
class FinishUploadRunnable implements Runnable {
    final UploadActivity activity;

    FinishUploadRunnable(UploadActivity paramContext) {
        this.activity = paramContext;
    }

    public void run() {
        this.activity.finish();
    }
}
