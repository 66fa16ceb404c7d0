/*
 * Lock background click: opens EditLkBgSetActivity with "lk_from" = "LockActivity" as the caller's
 * name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.lock.EditLkBgSetActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - lock background */
class LockBackgroundListener implements View.OnClickListener {
	final LockActivity lockAct;

	LockBackgroundListener(LockActivity lockAct) {
		this.lockAct = lockAct;
		}
	
	@Override
	public void onClick(View v) {
		// Lock screen listeners use the "lk_from" key, where the edit main listeners use
		// "edit_to".
		BasicNameValuePair param2LkBgdSetAct = new BasicNameValuePair(
				"lk_from", "LockActivity");
		ActivityUtil.startActivity(lockAct, EditLkBgSetActivity.class,
				true, new BasicNameValuePair[] { param2LkBgdSetAct });
	}	
}
