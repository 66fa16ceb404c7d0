/*
 * Opens LockActivity from the edit main screen, sending "edit_to" = "EditMainActivity" as the
 * caller's name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - lock setting */
class EditMainLockListener implements View.OnClickListener {
	final EditMainActivity emta;

	EditMainLockListener(EditMainActivity emta) {
		this.emta = emta;
		}
	
	@Override
	public void onClick(View v) {
		// LockActivity's own listeners pass "lk_from" onward instead of this key.
		BasicNameValuePair param2LockActivity = new BasicNameValuePair("edit_to",
				"EditMainActivity");
		ActivityUtil.startActivity(emta, LockActivity.class, true,
				new BasicNameValuePair[] { param2LockActivity });
	}
}
