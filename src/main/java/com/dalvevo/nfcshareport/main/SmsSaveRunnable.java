/*
 * Saves the SMS text held in AppSettings.ownerName as a ShareRecord, with no upload. The record is
 * named from the fun_3 string plus a fresh timestamp, which is also stored in AppSettings.phone,
 * and is inserted through dbHelper.
 */
package com.dalvevo.nfcshareport.main;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.ShareRecord;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class SmsSaveRunnable implements Runnable {
	
	final SmsActivity1 activity;
	
	SmsSaveRunnable(SmsActivity1 activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AppSettings.phone = CommonUtils.formatCurrentTime();
		String str_save = activity.getString(R.string.fun_3) +
				AppSettings.phone;
		LogUtil.info("applog/nfc", SmsActivity1.TAG_ASSIST
				+ "str_save=" + str_save);
		// A null ownerName skips the insert and only logs an error. An empty string is still
		// saved.
		if (AppSettings.ownerName != null) {
			// VcardRenameClickListener updates ShareRecord entities through dao_vcard, so this row
			// sits with HistoryActivity's vCard records, where the fun_3 prefix passes the menu's
			// name check.
			ShareRecord r = new ShareRecord(3, str_save, AppSettings.ownerName,
					null, "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "chip");
			activity.dbHelper.insert(r);
			LogUtil.info("applog/nfc", SmsActivity1.TAG_ASSIST
					+ "initSQLiteTable,3into");
		} else {
			LogUtil.e("applog/nfc", SmsActivity1.TAG_ASSIST
					+ "null input");
		}
	}
}
