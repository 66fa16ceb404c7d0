/*
 * Click listener for the second image slot that only opens it after the first slot is filled. If
 * AppSettings.imageBlocks[0] is null or an empty string, it shows the sa2_tip4 toast and leaves
 * sms_image_i unchanged.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

/**
 * 第二张图片,点击上传或者添加图片
 *
 */
class SmsImageSlot2Listener implements View.OnClickListener{
    final SmsActivity2 activity;

    SmsImageSlot2Listener(SmsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /**如果未上传第一张图片，则先上传第一张图片*/
        if(AppSettings.imageBlocks[0] ==null || AppSettings.imageBlocks[0].equals(""))
            CommonUtils.showToastOnUiThread(activity,activity.getString(R.string.sa2_tip4));
        else{
            // Reached only when imageBlocks[0] holds a non-empty string. An empty string is
            // rejected the same way as null.
            activity.sms_image_i = 2;
            activity.showDialog();
        }
    }
}
