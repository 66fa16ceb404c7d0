/*
 * Opens ICInfoActivity from the edit main screen, sending "edit_to" = "EditMainActivity" to name
 * the caller.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - show NFC IC info */
class EditMainIcInfoListener implements View.OnClickListener {
	final EditMainActivity emta;

	EditMainIcInfoListener(EditMainActivity emta) {
		this.emta = emta;
		}
	
	@Override
	public void onClick(View v) {
		// ICInfoActivity's own listeners pass "ICInfoActivity" onward under this same key.
		BasicNameValuePair l2nicinfo = new BasicNameValuePair("edit_to",
				"EditMainActivity");
		ActivityUtil.startActivity(emta, ICInfoActivity.class, true,
				new BasicNameValuePair[] { l2nicinfo });
	}
}
