/*
 * Builds LockActivity's unlock list: stores AppUtils.getLauncherActivitiesExcept(context,
 * mlistlockAppPkg) in mlistUnlockApp, records its size in unlockapp_num, then posts message 1 so
 * LockMessageHandler builds the unlock adapter.
 */
package com.dalvevo.nfctaskediter.edit;

import java.util.ArrayList;

import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;

import daldenex.android.lib.log.LogUtil;

class LockUnlockAppsLoader implements Runnable {
	final LockActivity lockAct;

	LockUnlockAppsLoader(LockActivity lockAct) {
		this.lockAct = lockAct;
		}
	
	@Override
	public void run() {

		if (lockAct.mlistUnlockApp == null) {
			lockAct.mlistUnlockApp = new ArrayList<>();
		}
			lockAct.mlistUnlockApp = AppUtils.getLauncherActivitiesExcept(
					lockAct.mContext, lockAct.mlistlockAppPkg);

			lockAct.unlockapp_num = lockAct.mlistUnlockApp.size();
			LogUtil.info("appdev/nfc",
					LockActivity.TAG_ASSIST + "unlockapp_num="
							+ lockAct.unlockapp_num);

			// initial UnlockAppAdapter
			lockAct.mHandler.sendEmptyMessage(1);
	}	
	
}
