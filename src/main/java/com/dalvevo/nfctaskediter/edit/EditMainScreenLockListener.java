/*
 * Opens ScreenLockActivity from the edit main screen, sending "edit_to" = "EditMainActivity" as
 * the caller's name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - screen locker */
class EditMainScreenLockListener implements View.OnClickListener {
	final EditMainActivity emta;

	EditMainScreenLockListener(EditMainActivity emta) {
		this.emta = emta;
		}
	
	@Override
	public void onClick(View v) {
		// ScreenLockActivity reads this extra in onCreate and only logs it, so the value changes
		// no behaviour there.
		BasicNameValuePair param2SLActivity = new BasicNameValuePair("edit_to",
				"EditMainActivity");
		ActivityUtil.startActivity(emta, ScreenLockActivity.class, true,
				new BasicNameValuePair[] { param2SLActivity });
	}
}
