/*
 * Saves the current share content as a new SmsRecord, then starts the upload. A timestamp from
 * formatCurrentTime is stored in AppSettings.phone and appended to the fun_3 string to form the
 * record's name. The record's other fields come from AppSettings, and start_upload runs only after
 * dbHelper.insert returns.
 */
package com.dalvevo.nfcshareport.main;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.SmsRecord;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class ShareSaveRunnable implements Runnable {
	
	final SmsActivity2 activity;
	
	ShareSaveRunnable(SmsActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AppSettings.phone = CommonUtils.formatCurrentTime();
		// The fun_3 prefix is the text HistoryItemMenuClickListener checks for before it acts on
		// an SMS record.
		String str_save = activity.getString(R.string.fun_3) +
				AppSettings.phone;
		LogUtil.info("applog/nfc", SmsActivity2.TAG_ASSIST
				+ "str_save=" + str_save);
		// With no title set, nothing is inserted or uploaded, and only an error is logged. An
		// empty title is still saved.
		if (AppSettings.title != null) {
			SmsRecord r = new SmsRecord(3, str_save, AppSettings.selectedIndex,
					AppSettings.deviceName, AppSettings.nameLabel, 
					AppSettings.imagePath, AppSettings.title, AppSettings.imageBlocks[0], 
					AppSettings.imageBlocks[1], AppSettings.imageBlocks[2], AppSettings.imageBlocks[3], 
					AppSettings.imageBlocks[4], AppSettings.imageBlocks[5]);
			activity.dbHelper.insert(r);
			LogUtil.info("applog/nfc", SmsActivity2.TAG_ASSIST
					+ "initSQLiteTable,3into");
			
			activity.start_upload();
		} else {
			LogUtil.e("applog/nfc", SmsActivity2.TAG_ASSIST
					+ "null input");
		}
	}
}
