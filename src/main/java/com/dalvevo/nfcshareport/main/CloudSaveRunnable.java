/*
 * Stamps the current time, saves the vCard held in static AppSettings fields as a type-1 "cloud"
 * ShareRecord through the activity's dbHelper, then asks VcardActivity2 to start the upload. All
 * the data comes from AppSettings rather than from arguments.
 */
package com.dalvevo.nfcshareport.main;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.ShareRecord;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class CloudSaveRunnable implements Runnable {

	final VcardActivity2 activity;

	CloudSaveRunnable(VcardActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The timestamp is kept in AppSettings.weChat and also forms the record label: the fun_1
		// string followed by the formatted time.
		AppSettings.weChat = CommonUtils.formatCurrentTime();
		String str_save = activity.getString(R.string.fun_1) + AppSettings.weChat;
		LogUtil.i("devlog/nfc", VcardActivity2.TAG_ASSIST + "str_save="
				+ str_save);
		// Only null is rejected here, so an empty string would still be saved.
		if (AppSettings.weibo != null) {
			// fieldValues indices 1 to 15 map in order to the record's text columns; index 0 is
			// not stored.
			ShareRecord conn= new ShareRecord( 1, str_save,
					AppSettings.weibo, AppSettings.imageBytes, AppSettings.fieldValues[1], AppSettings.fieldValues[2], AppSettings.fieldValues[3],
					 AppSettings.fieldValues[4], AppSettings.fieldValues[5], AppSettings.fieldValues[6], AppSettings.fieldValues[7],
					 AppSettings.fieldValues[8], AppSettings.fieldValues[9], AppSettings.fieldValues[10], AppSettings.fieldValues[11],
					 AppSettings.fieldValues[12], AppSettings.fieldValues[13], AppSettings.fieldValues[14], AppSettings.fieldValues[15],
					"cloud");
			activity.dbHelper.insert(conn);
			LogUtil.i("devlog/nfc", VcardActivity2.TAG_ASSIST
					+ "initSQLiteTable,1into");
			// The upload is started only after the local insert.
			VcardActivity2.start_upload();
		} else {
			CommonUtils.showToastOnUiThread(activity, "null input, not save");
			LogUtil.e("devlog/nfc", VcardActivity2.TAG_ASSIST
					+ "null input");
		}

	}

}
