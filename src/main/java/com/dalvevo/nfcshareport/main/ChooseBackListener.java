/*
 * Click listener that routes any click on its view to the bound ChooseActivity's back handling, so
 * the view acts as a back button.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

//返回上层Activity
class ChooseBackListener implements View.OnClickListener{
	final ChooseActivity activity;
	
	ChooseBackListener(ChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
