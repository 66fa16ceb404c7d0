/*
 * Runnable that stores the composed vCard as a database row. It stamps AppSettings.weChat with the
 * current time and builds a title from the fun_1 string plus that time. It then inserts a
 * ShareRecord through the activity's dbHelper. It reads AppSettings.remark and fieldValues slots
 * 1, 5 and 10, the slots the editor watchers fill.
 */
package com.dalvevo.nfcshareport.main;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.ShareRecord;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

/**
 * 保存电子名片信息
 */
class SaveVcardRunnable implements Runnable {
    final VcardActivity1 activity;

    SaveVcardRunnable(VcardActivity1 paramActivity) {
        this.activity = paramActivity;
    }

    public void run() {
        AppSettings.weChat = CommonUtils.formatCurrentTime();
        String string = this.activity.getString(R.string.fun_1) + AppSettings.weChat;
        LogUtil.info("nfcshare/nfc", VcardActivity1.TAG_ASSIST + "str_save=" + string);
        // Without a composed vCard in remark, nothing is stored and the user only gets a toast.
        if (AppSettings.remark != null) {
            // This is a type 1 record whose name, phone and email columns come from fieldValues 1,
            // 5 and 10, while the other text columns hold a single space.
            ShareRecord localShareRecord = new ShareRecord(1, string, AppSettings.remark,
                    null, AppSettings.fieldValues[1], " ", " ", " ", AppSettings.fieldValues[5],
                    " ", " ", " ", " ", AppSettings.fieldValues[10], " ", " "
                    , " ", " ", " ", "chip");
            this.activity.dbHelper.insert(localShareRecord);
            LogUtil.info("nfcshare/nfc", VcardActivity1.TAG_ASSIST + "initSQLiteTable,1into");
            return;
        }
        CommonUtils.showToastOnUiThread(this.activity, "null input, not save");
        LogUtil.e("nfcshare/nfc", VcardActivity1.TAG_ASSIST + "null input");
    }
}
