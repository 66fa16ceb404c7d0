/*
 * Click handler for the fifth weekday checkbox of EditALRepeatSetActivity. It writes the box's
 * checked state into mNewDaysOfWeek and logs the state before and after.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

class RepeatDay5ClickListener implements android.view.View.OnClickListener {

	final EditALRepeatSetActivity activity;

    RepeatDay5ClickListener(EditALRepeatSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    	LogUtil.debug("devuser/nfc",
    			EditALRepeatSetActivity.TAG_ASSIST
    			+ "check=" + activity.mCheckBox5.isChecked());
    	// Day indices are zero-based, so checkbox 5 maps to index 4.
    	activity.mNewDaysOfWeek.setDay(4, activity.mCheckBox5.isChecked());
		LogUtil.debug("devuser/nfc",
				EditALRepeatSetActivity.TAG_ASSIST
				+ "mNewDaysOfWeek=" + activity.mNewDaysOfWeek.toString());
    }

}
