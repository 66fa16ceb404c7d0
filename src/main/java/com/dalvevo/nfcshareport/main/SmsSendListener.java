/*
 * Send-button listener that checks shared AppSettings fields before saving. A null or empty title
 * shows the sa2_tip1 message. A missing deviceName, imagePath or nameLabel shows the sa2_tip2
 * message. Only when all four fields are non-empty does it call the activity's start_db_write.
 * Each rejection is shown as a toast and also logged with the same text.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class SmsSendListener implements View.OnClickListener{
    final SmsActivity2 activity;

    SmsSendListener(SmsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The title is checked first. If both the title and deviceName are empty, only the
        // sa2_tip1 message appears.
        if(AppSettings.title==null || AppSettings.title.equals("")){
            CommonUtils.showToastOnUiThread(activity,activity.getString(R.string.sa2_tip1));
            LogUtil.e("nfcdev/nfc", activity.TAG_ASSIST + activity.getString(R.string.sa2_tip1));
        }else if(AppSettings.deviceName==null ||AppSettings.deviceName.equals("")
                ||AppSettings.imagePath==null || AppSettings.imagePath.equals("")
                ||AppSettings.nameLabel==null || AppSettings.nameLabel.equals("")){
            // One combined message covers all three fields, so the user is not told which of them
            // is empty.
            CommonUtils.showToastOnUiThread(activity,activity.getString(R.string.sa2_tip2));
            LogUtil.e("nfcdev/nfc",activity.TAG_ASSIST + activity.getString(R.string.sa2_tip2));
        }else{
            //保存信息到SQLite数据库
            activity.start_db_write();
        }
    }
}
