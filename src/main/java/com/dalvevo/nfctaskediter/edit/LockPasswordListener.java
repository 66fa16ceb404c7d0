/*
 * Lock password click: opens EditLkPasswdSetActivity with "lk_from" = "LockActivity" as the
 * caller's name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.lock.EditLkPasswdSetActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - lock password */
class LockPasswordListener implements View.OnClickListener {
	final LockActivity lockAct;

	LockPasswordListener(LockActivity lockAct) {
		this.lockAct = lockAct;
		}
	
	@Override
	public void onClick(View v) {
		BasicNameValuePair param2LkPwdSetAct = new BasicNameValuePair(
				"lk_from", "LockActivity");
		// Same pattern as the lock background listener; only the target class differs.
		ActivityUtil.startActivity(lockAct, EditLkPasswdSetActivity.class,
				true, new BasicNameValuePair[] { param2LkPwdSetAct });
	}	
}
