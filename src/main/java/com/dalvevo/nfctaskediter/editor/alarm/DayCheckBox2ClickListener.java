/*
 * Mirrors the second day check box into the activity's pending day set. It logs the box state
 * before the change and the resulting set after it.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;
import android.view.View.OnClickListener;

import daldenex.android.lib.log.LogUtil;

class DayCheckBox2ClickListener implements OnClickListener
{
	final EditALRepeatSetActivity activity;

	DayCheckBox2ClickListener(EditALRepeatSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		LogUtil.debug("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "check=" + activity.mCheckBox2.isChecked());
		// isChecked is read after the click has toggled the box, so index 1 gets the box's new
		// state.
		activity.mNewDaysOfWeek.setDay(1, activity.mCheckBox2.isChecked());
		LogUtil.debug("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "mNewDaysOfWeek=" + activity.mNewDaysOfWeek.toString());
	}
}
