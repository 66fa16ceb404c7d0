package com.obnonix.nail;

import android.view.View;

/**
 * Edit button for languages without their own image; like its four siblings it calls
 * MainActivityEditFunction on the activity.
 */
class EditClickListener implements View.OnClickListener {
	
	final MainActivity activity;

    EditClickListener(MainActivity activity){
    	this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		activity.MainActivityEditFunction();
	}
	
}
