/*
 * Top back button on the lock screen; routes the click to LockActivity.onBackPressed.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

/* click event - top back btn */
class LockBackListener implements View.OnClickListener {
	final LockActivity lockAct;

	LockBackListener(LockActivity lockAct) {
		this.lockAct = lockAct;
		}
	
	@Override
	public void onClick(View v) {
		lockAct.onBackPressed();	
	}
	
}
