/*
 * Click handler for the fourth day check box. It writes the box's checked state into index 3 of
 * the activity's pending day set, with a log line before and after.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;
import android.view.View.OnClickListener;

import daldenex.android.lib.log.LogUtil;

class DayCheckBox4ClickListener implements OnClickListener
{
	final EditALRepeatSetActivity activity;

	DayCheckBox4ClickListener(EditALRepeatSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		LogUtil.debug("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "check=" + activity.mCheckBox4.isChecked());
		// CheckBox toggles before calling its click listener, so this stores the state the user
		// just chose.
		activity.mNewDaysOfWeek.setDay(3, activity.mCheckBox4.isChecked());
		LogUtil.debug("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "mNewDaysOfWeek=" + activity.mNewDaysOfWeek.toString());
	}
}
