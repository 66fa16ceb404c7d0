/*
 * Click handler that clears the background choice: it resets slot 5 of AlarmActivity's check flags
 * and button text, disables the background on the shared profile, and closes the screen at once.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;

class BgClearClickListener implements View.OnClickListener
{
	final EditALBgSetActivity activity;
	
	BgClearClickListener (EditALBgSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
 	 {
		AlarmActivity.setAlCheckFlag(5, false);   
		AlarmActivity.setBtnAftercheck(5, null);
		AlarmActivity.mAlProfile.setBgEnabled(false);
		activity.onBackPressed();
	 }
}
