/*
 * Opens QuickStartActivity from the edit main screen, sending "edit_to" = "EditMainActivity" as
 * the caller's name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - quick start */
class EditMainQuickStartListener implements View.OnClickListener {
	final EditMainActivity emta;

	EditMainQuickStartListener(EditMainActivity emta) {
		this.emta = emta;
		}
	
	@Override
	public void onClick(View v) {
		// Same pair as the other edit main listeners; only the QuickStartActivity target differs.
		BasicNameValuePair param2QuickStart = new BasicNameValuePair(
				"edit_to", "EditMainActivity");
		ActivityUtil.startActivity(emta, QuickStartActivity.class,
				true, new BasicNameValuePair[] { param2QuickStart });
	}	
}
