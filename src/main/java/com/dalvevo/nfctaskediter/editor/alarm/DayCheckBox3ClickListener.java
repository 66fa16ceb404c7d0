/*
 * Copies the third day check box's state into index 2 of the activity's pending mNewDaysOfWeek. It
 * logs the checkbox value before the change and the whole pending set after it.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;
import android.view.View.OnClickListener;

import daldenex.android.lib.log.LogUtil;

class DayCheckBox3ClickListener implements OnClickListener
{
	final EditALRepeatSetActivity activity;

	DayCheckBox3ClickListener(EditALRepeatSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		LogUtil.debug("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "check=" + activity.mCheckBox3.isChecked());
		// The pending set only changes here; mDaysOfWeek is not touched until the user saves.
		activity.mNewDaysOfWeek.setDay(2, activity.mCheckBox3.isChecked());
		LogUtil.debug("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "mNewDaysOfWeek=" + activity.mNewDaysOfWeek.toString());
	}
}
