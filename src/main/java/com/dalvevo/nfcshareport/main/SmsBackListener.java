/*
 * Click listener that sends every click to the bound SmsActivity2's onBackPressed, so the view it
 * is attached to works as a back button.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

/**
 * 返回
 *
 */
class SmsBackListener implements View.OnClickListener{
    final SmsActivity2 activity;

    SmsBackListener(SmsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
