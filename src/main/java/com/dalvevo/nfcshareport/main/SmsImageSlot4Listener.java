/*
 * Click listener for the fourth image slot that only opens it once AppSettings.imageBlocks[0]
 * through [2] are all non-null and non-empty. Otherwise it shows the same sa2_tip4 toast used by
 * the other slots.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

/**
 * 第4张图片,点击上传或者添加图片
 *
 */
class SmsImageSlot4Listener implements View.OnClickListener{
    final SmsActivity2 activity;

    SmsImageSlot4Listener(SmsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /**如果未上传前三张图片，则先上传前三张图片*/
        if(AppSettings.imageBlocks[0] ==null || AppSettings.imageBlocks[0].equals("")
                ||AppSettings.imageBlocks[1]==null || AppSettings.imageBlocks[1].equals("")
                ||AppSettings.imageBlocks[2]==null || AppSettings.imageBlocks[2].equals(""))
            CommonUtils.showToastOnUiThread(activity,activity.getString(R.string.sa2_tip4));
        else{
            // Slot n requires indices 0 to n-2 to be filled. Here that means three checks,
            // short-circuited at the first null or empty entry.
            activity.sms_image_i = 4;
            activity.showDialog();
        }
    }
}
