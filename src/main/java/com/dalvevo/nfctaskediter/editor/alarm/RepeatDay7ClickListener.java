/*
 * Click handler for the seventh weekday checkbox of EditALRepeatSetActivity. It writes the box's
 * checked state into mNewDaysOfWeek and logs the state before and after.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

class RepeatDay7ClickListener implements android.view.View.OnClickListener {

	final EditALRepeatSetActivity activity;

    RepeatDay7ClickListener(EditALRepeatSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    	LogUtil.debug("devuser/nfc",
    			EditALRepeatSetActivity.TAG_ASSIST
    			+ "check=" + activity.mCheckBox7.isChecked());
    	// Day indices are zero-based, so checkbox 7 maps to index 6.
    	activity.mNewDaysOfWeek.setDay(6, activity.mCheckBox7.isChecked());
		LogUtil.debug("devuser/nfc",
				EditALRepeatSetActivity.TAG_ASSIST
				+ "mNewDaysOfWeek=" + activity.mNewDaysOfWeek.toString());
    }

}
