/*
 * Loads LockActivity's lock list: stores the result of AppUtils.listInstalledApps with argument 2
 * in mlistlockApp, posts message 2 so LockMessageHandler builds the lock adapter, then records the
 * list size in lockapp_num.
 */
package com.dalvevo.nfctaskediter.edit;

import java.util.ArrayList;

import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;

import daldenex.android.lib.log.LogUtil;

class LockLockAppsLoader implements Runnable {
	final LockActivity lockAct;

	LockLockAppsLoader(LockActivity lockAct) {
		this.lockAct = lockAct;
		}
	
	@Override
	public void run() {
		
		if (lockAct.mlistlockApp == null) {
			lockAct.mlistlockApp = new ArrayList<>();
		}
			lockAct.mlistlockApp = AppUtils.listInstalledApps(lockAct.mContext,
					2);
			/* initial LockAppAdapter */
			lockAct.mHandler.sendEmptyMessage(2);

			lockAct.lockapp_num = lockAct.mlistlockApp.size();
			LogUtil.info("appdev/nfc",
					LockActivity.TAG_ASSIST + "lockapp_num=" + lockAct.lockapp_num);
	}	
}
