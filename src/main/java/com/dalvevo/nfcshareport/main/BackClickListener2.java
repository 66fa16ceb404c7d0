/*
 * Click handler that routes a view tap to VcardActivity2's onBackPressed, so the button acts like
 * the system back key.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	
	final VcardActivity2 activity;
	
	BackClickListener2(VcardActivity2 activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}

}
