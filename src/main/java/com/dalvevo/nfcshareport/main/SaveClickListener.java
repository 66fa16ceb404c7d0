/*
 * Checks the vCard before saving. AppSettings.weibo must be non-null and non-empty, and
 * fieldValues[1] must be as well; only when both hold does it call the activity's start_db_write.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class SaveClickListener implements View.OnClickListener {

	final VcardActivity2 activity;

	SaveClickListener(VcardActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// This test runs first, so when both values are empty only the tip2 message appears.
		if (AppSettings.weibo != null && !AppSettings.weibo.equals("")) {
			if (AppSettings.fieldValues[1] != null
					&& !AppSettings.fieldValues[1].equals("")) {
				activity.start_db_write();
			} else {
				// Each failure shows a toast and writes the same text to the error log.
				CommonUtils.showToastOnUiThread(activity,
						activity.getString(R.string.tip1));
				LogUtil.e("devlog/nfc", VcardActivity2.TAG_ASSIST
						+ activity.getString(R.string.tip1));
			}

		} else {
			CommonUtils.showToastOnUiThread(activity,
					activity.getString(R.string.tip2));
			LogUtil.e("devlog/nfc", VcardActivity2.TAG_ASSIST
					+ activity.getString(R.string.tip2));
		}

	}

}
