/*
 * Handles the No button of the time editor. It clears AlarmActivity's slot 1 text, flag and
 * profile time flag, then closes the screen and leaves the stored time string as it was.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;

class TimeCancelClickListener implements android.view.View.OnClickListener {

	final EditALTimeSetActivity activity;

    TimeCancelClickListener(EditALTimeSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
	public void onClick(View v)
    {
    	AlarmActivity.setBtnAftercheck(1,null);
		AlarmActivity.setAlCheckFlag(1, false);
		AlarmActivity.mAlProfile.setTimeEnabled(false);
   	 	activity.onBackPressed();
    }

}
