/*
 * Share button handler for SmsActivity2. It goes ahead only when AppSettings.imageBlocks entries 0
 * to 4 are all non-null and non-empty. It then sets sms_image_i to 6 and calls showDialog.
 * Otherwise it shows the sa2_tip4 message as a toast on the UI thread.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

class ShareClickListener implements View.OnClickListener {

	final SmsActivity2 activity;

	ShareClickListener(SmsActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty string fails the same way as null, so each of these five blocks must hold
		// content.
		if (AppSettings.imageBlocks[0] != null && !AppSettings.imageBlocks[0].equals("")
				&& AppSettings.imageBlocks[1] != null && !AppSettings.imageBlocks[1].equals("")
				&& AppSettings.imageBlocks[2] != null && !AppSettings.imageBlocks[2].equals("")
				&& AppSettings.imageBlocks[3] != null && !AppSettings.imageBlocks[3].equals("")
				&& AppSettings.imageBlocks[4] != null && !AppSettings.imageBlocks[4].equals("")) {
			activity.sms_image_i = 6;
			activity.showDialog();
		} else {
			CommonUtils.showToastOnUiThread(activity,
					activity.getString(R.string.sa2_tip4));
		}	
	}
}
