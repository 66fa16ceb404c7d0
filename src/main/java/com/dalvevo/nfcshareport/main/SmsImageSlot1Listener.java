/*
 * Click listener for the first image slot: it stores slot number 1 in the activity's shared
 * sms_image_i field and then opens the activity's dialog.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

/**
 * 第一张图片,点击上传或者添加图片
 *
 */
class SmsImageSlot1Listener implements View.OnClickListener{
    final SmsActivity2 activity;

    SmsImageSlot1Listener(SmsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The slot number is written before showDialog is called, so it is already set when the
        // dialog opens.
        activity.sms_image_i = 1;
        activity.showDialog();
    }
}
