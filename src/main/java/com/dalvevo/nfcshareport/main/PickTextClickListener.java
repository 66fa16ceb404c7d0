/*
 * Click handler that pastes clipboard text into the given EditText and records it in both
 * AppSettings.address and AppSettings.shareText.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;
import android.widget.EditText;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;

class PickTextClickListener implements View.OnClickListener {

	final VcardActivity2 activity;
	final EditText text;

	PickTextClickListener(VcardActivity2 activity, EditText text) {
		this.activity = activity;
		this.text = text;
	}

	public void onClick(View v) {
		// AppSettings.lastShareType is passed as the limit, the same value WordLimitWatcher uses
		// as its byte budget.
		String str = CommonUtils.getClipboardTextLimited(
				VcardActivity2.mContext, AppSettings.lastShareType);
		// A null result leaves the field and the settings unchanged; otherwise the cursor moves to
		// the end of the pasted text.
		if (str != null) {
			AppSettings.address = str;
			text.setText(str);
			text.setSelection(str.length());
			AppSettings.shareText = str;
		}
	}
}
