/*
 * Save handler for VcardActivity1. It checks that the phone value in slot 5 and the name value in
 * slot 1 are non-empty, then builds a vCard 2.1 text from slots 1, 5 and 10 into
 * AppSettings.remark. Next it starts the activity's database write and opens NFC1WriteActivity1,
 * with nfc_from set to vcard.
 */
package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity1;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

/**
 * 保存电子名片监听事件
 */
class VcardWriteClickListener implements View.OnClickListener {
    final VcardActivity1 activity;

    VcardWriteClickListener(VcardActivity1 paramActivity) {
        this.activity = paramActivity;
    }

    public void onClick(View paramView) {
        // Phone is checked first, so when both fields are empty only the phone tip is shown.
        if ((AppSettings.fieldValues[5] == null)
                || (AppSettings.fieldValues[5].equals(""))) {
            CommonUtils.showToastOnUiThread(this.activity, this.activity.getString(R.string.tip2));
            LogUtil.e("nfcshare/nfc", VcardActivity1.TAG_ASSIST + this.activity.getString(R.string.tip_22));
            return;
        }
        if ((AppSettings.fieldValues[1] == null)
                || (AppSettings.fieldValues[1].equals(""))) {
            CommonUtils.showToastOnUiThread(this.activity, this.activity.getString(R.string.tip1));
            LogUtil.e("nfcshare/nfc", VcardActivity1.TAG_ASSIST + this.activity.getString(R.string.tip_21));
            return;
        }
        // An empty email is kept, which gives an empty EMAIL;HOME line, and a null slot 10 would
        // appear as the text null. For example, name Ann and phone 123 give N:;Ann, FN:Ann and
        // TEL;CELL:123.
        AppSettings.remark = "BEGIN:VCARD\nVERSION:2.1\nN:;" + AppSettings.fieldValues[1] + "\n" + "FN:" + AppSettings.fieldValues[1] + "\n" + "TEL;CELL:" + AppSettings.fieldValues[5] + "\n" + "EMAIL;HOME:" + AppSettings.fieldValues[10] + "\n" + "END:VCARD";
        LogUtil.d("nfcshare/nfc", VcardActivity1.TAG_ASSIST + "VCARD_DATA_VALUE1=" + AppSettings.remark);
        // remark is set before the database write because SaveVcardRunnable refuses to store
        // anything while remark is null.
        this.activity.start_db_write();
        Intent localIntent = new Intent(VcardActivity1.mContext, NFC1WriteActivity1.class);
        localIntent.putExtra("nfc_from", "vcard");
        // CLEAR_TOP removes any activities above an existing NFC1WriteActivity1 in the task, so
        // Back does not return through stacked copies.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(localIntent);
    }
}
