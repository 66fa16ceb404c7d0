/*
 * Click handler that routes a tap to HelpActivity's onBackPressed, matching the system back key.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	HelpBackClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
