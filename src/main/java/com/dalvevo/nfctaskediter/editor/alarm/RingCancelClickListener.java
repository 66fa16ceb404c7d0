/*
 * Handles the No button of the ring editor. It clears AlarmActivity's slot 3 text, check flag and
 * profile ring flag, then closes the screen and leaves any stored URI in place.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;

class RingCancelClickListener implements android.view.View.OnClickListener {

	final EditALRingSetActivity activity;

    RingCancelClickListener(EditALRingSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
	public void onClick(View v)
    {
    	AlarmActivity.setBtnAftercheck(3,null);
		AlarmActivity.setAlCheckFlag(3, false);
		AlarmActivity.mAlProfile.setRingEnabled(false);
   	 	activity.onBackPressed();
    }

}
