package com.dalvevo.nfcshareport.main;

import android.content.Intent;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.ShareRecord;
import com.dalvevo.nfcshareport.nfc.NFC2WriteActivity;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class WebsiteSaveRunnable implements Runnable {

	final WebsiteActivity activity;

	WebsiteSaveRunnable(WebsiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppSettings.qq = CommonUtils.formatCurrentTime();
		String str_save = activity.getString(R.string.fun_2) + AppSettings.qq;
		LogUtil.i("devlog/nfc", WebsiteActivity.TAG_ASSIST + "str_save="
				+ str_save);
		String str;
		str = AppSettings.address;
		if (str != null) {
			int NUMBER = str.indexOf("http://");
			if (NUMBER != -1 || str.indexOf("https://") != -1) {
				// already has a scheme
			} else {
				LogUtil.i(
						"devlog/nfc",
						WebsiteActivity.TAG_ASSIST
								+ "WEBSITE_DATA_VALUE not contain http:");
				StringBuffer buffer = new StringBuffer();
				buffer.append("http://").append(str);
				AppSettings.address = buffer.toString();
			}
			LogUtil.i("devlog/nfc", WebsiteActivity.TAG_ASSIST
					+ "MyConstant.WEBSITE_DATA_VALUE=" + AppSettings.address);

			// A website record has no image and empty text in all fifteen vCard columns.
			ShareRecord conn= new ShareRecord(2, str_save,
					AppSettings.address, null, "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "", "chip");
			activity.dbHelper.insert(conn);

			LogUtil.i("devlog/nfc", WebsiteActivity.TAG_ASSIST
					+ "initSQLiteTable,2into");
			// The NFC write screen opens only after the insert, and only for a non-null address; a
			// null address shows a toast instead.
			Intent intent22 = new Intent(activity.mContext,
					NFC2WriteActivity.class);
			intent22.putExtra("nfc_from", "website");
			intent22.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent22);
		} else {
			LogUtil.e("devlog/nfc", WebsiteActivity.TAG_ASSIST + "null input");
			CommonUtils.showToastOnUiThread(activity, "null input");
		}

	}

}
