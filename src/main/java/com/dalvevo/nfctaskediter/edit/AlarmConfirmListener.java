/*
 * Confirm click for the alarm editor: finds the first of four items not yet set in the shared
 * static AlarmActivity.mAlProfile and passes its number, 1 to 4, to doOnListener.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

/*click event: checks the alarm profile, then saves it*/
class AlarmConfirmListener implements View.OnClickListener {
	final AlarmActivity activity;
	AlarmConfirmListener(AlarmActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LogUtil.debug("appdev/nfc",
				AlarmActivity.TAG_ASSIST + "into setOnClickListener");
		if (!AlarmActivity.mAlProfile.isFirstItemSet()) {
			activity.doOnListener(1);
			
		} else if (!AlarmActivity.mAlProfile.isSecondItemSet()) {
			activity.doOnListener(2);
			
		} else if (!AlarmActivity.mAlProfile.isThirdItemSet()) {
			activity.doOnListener(3);
			
		} else if (!AlarmActivity.mAlProfile.isFourthItemSet()) {
			activity.doOnListener(4);
			
		} else {
			// Reached only when all four items are set; the profile goes to the database first,
			// then to the system.
			activity.doWrite2DB();
			activity.doWrite2System();
		}
	}
}
