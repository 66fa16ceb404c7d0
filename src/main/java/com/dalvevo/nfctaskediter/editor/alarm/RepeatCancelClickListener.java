/*
 * Cancel handler for the repeat-set screen. It clears slot 2 on the alarm editor by unchecking its
 * flag, nulling its button text and switching repeat off in the shared profile, then closes the
 * screen.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;
import android.view.View.OnClickListener;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;

/**
 * cancel点击事件
 *
 */
class RepeatCancelClickListener implements OnClickListener
{
	final EditALRepeatSetActivity activity;

	RepeatCancelClickListener(EditALRepeatSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		AlarmActivity.setAlCheckFlag(2, false);
		AlarmActivity.setBtnAftercheck(2, null);
		AlarmActivity.mAlProfile.setRepeatFlag(false);
		activity.onBackPressed();
	}
}
