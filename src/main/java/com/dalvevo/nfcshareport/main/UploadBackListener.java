/*
 * Click listener that passes any click to the bound UploadActivity's onBackPressed, making its
 * view a back button.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class UploadBackListener implements View.OnClickListener{
	final UploadActivity activity;
	
	UploadBackListener(UploadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
