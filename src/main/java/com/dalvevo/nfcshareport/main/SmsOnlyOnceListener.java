/*
 * Checkbox listener that copies the checked state into the static AppSettings.selectedIndex, as 1
 * for checked and 0 for unchecked. It logs the new value under the activity's TAG_ASSIST prefix.
 */
package com.dalvevo.nfcshareport.main;

import android.widget.CompoundButton;

import com.dalvevo.nfcshareport.config.AppSettings;

import daldenex.android.lib.log.LogUtil;

class SmsOnlyOnceListener implements CompoundButton.OnCheckedChangeListener{
    final SmsActivity2 activity;

    SmsOnlyOnceListener(SmsActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The field is static, so any code that reads AppSettings.selectedIndex afterwards sees
        // the latest toggle.
        if(isChecked)
        {
            AppSettings.selectedIndex = 1;
            LogUtil.e("nfcdev/nfc",activity.TAG_ASSIST + "MyConstant.SMS_UP_ONCY_ONLY=" +AppSettings.selectedIndex);
        }
        else
        {
            // Unchecking always writes 0, whatever value the field held before.
            AppSettings.selectedIndex = 0;
            LogUtil.e("nfcdev/nfc", activity.TAG_ASSIST + "MyConstant.SMS_UP_ONCY_ONLY=" + AppSettings.selectedIndex);
        }
    }
}
