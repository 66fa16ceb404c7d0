/*
 * Applies app-list results to LockActivity's views by message code: 1 builds the unlock adapter on
 * listview1 and wires its listener, 2 builds the lock adapter on listview2 and redraws the second
 * image view, 3 swaps new items into the existing unlock adapter; other codes do nothing.
 */
package com.dalvevo.nfctaskediter.edit;

import android.os.Handler;
import android.os.Message;

import com.dalvevo.nfctaskediter.lock.LockAppAdapter;
import com.dalvevo.nfctaskediter.lock.UnlockAppAdapter;

import daldenex.android.lib.log.LogUtil;

class LockMessageHandler extends Handler {
	
	final LockActivity lockAct;

	LockMessageHandler(LockActivity lockAct) {
		this.lockAct = lockAct;
		}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		LogUtil.debug("appdev/nfc", LockActivity.TAG_ASSIST
				+ "into handleMessage,msg.what=" + msg.what);

		switch (msg.what) {
		// Posted by LockUnlockAppsLoader once mlistUnlockApp is filled.
		case 1:
			
			try {
				lockAct.mUnLockAppAdapter = new UnlockAppAdapter(lockAct.mlistUnlockApp,
						lockAct.mContext);
				lockAct.listview1.setAdapter(lockAct.mUnLockAppAdapter);
				lockAct.listview1Listener();
			} catch (Exception e) {
			}
			break;

		// Posted by LockLockAppsLoader once mlistlockApp is filled.
		case 2:
			
			try {
				lockAct.mLockAppAdapter = new LockAppAdapter(lockAct.mlistlockApp,
						lockAct.mContext);
				lockAct.listview2.setAdapter(lockAct.mLockAppAdapter);

				lockAct.mLockAppAdapter.notifyDataSetChanged();
				lockAct.mImageViews[1].invalidate();
			} catch (Exception e) {
			}
			break;

		case 3:

			try {
				// Needs case 1 to have run first, since it updates mUnLockAppAdapter in place;
				// exceptions here, as in every case, are caught and ignored.
				lockAct.mUnLockAppAdapter.replaceItems(lockAct.mlistUnlockApp);
			} catch (Exception e) {
			}
			break;

		}	
		
	}
}
