/*
 * Click handler for the sixth weekday checkbox of EditALRepeatSetActivity. It writes the box's
 * checked state into mNewDaysOfWeek and logs the state before and after.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

class RepeatDay6ClickListener implements android.view.View.OnClickListener {

	final EditALRepeatSetActivity activity;

    RepeatDay6ClickListener(EditALRepeatSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    	LogUtil.debug("devuser/nfc",
    			EditALRepeatSetActivity.TAG_ASSIST
    			+ "check=" + activity.mCheckBox6.isChecked());
    	// Day indices are zero-based, so checkbox 6 maps to index 5.
    	activity.mNewDaysOfWeek.setDay(5, activity.mCheckBox6.isChecked());
		LogUtil.debug("devuser/nfc",
				EditALRepeatSetActivity.TAG_ASSIST
				+ "mNewDaysOfWeek=" + activity.mNewDaysOfWeek.toString());
    }

}
