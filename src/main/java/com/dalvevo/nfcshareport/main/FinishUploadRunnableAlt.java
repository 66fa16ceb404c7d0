/*
 * Runnable that closes the held UploadActivity by calling finish() whenever it runs.
 */
package com.dalvevo.nfcshareport.main;

/**
 * 结束当前页面
 */
class FinishUploadRunnableAlt implements Runnable {
    final UploadActivity activity;

    FinishUploadRunnableAlt(UploadActivity paramContext) {
        this.activity = paramContext;
    }

    public void run() {
        this.activity.finish();
    }
}
