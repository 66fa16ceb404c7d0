/*
 * Click handler that pastes clipboard text into WebsiteActivity's field and into
 * AppSettings.address with no length limit. Unlike PickTextClickListener, it leaves
 * AppSettings.shareText alone.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;

class WebsitePickClickListener implements View.OnClickListener {

	final WebsiteActivity activity;

	WebsitePickClickListener(WebsiteActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		String str = CommonUtils.getClipboardText(activity.mContext);
		// A null result leaves everything unchanged; otherwise the cursor moves to the end.
		if (str != null) {
			AppSettings.address = str;
			activity.mEditText.setText(str);
			activity.mEditText.setSelection(str.length());
		}
	}
}
