/*
 * Click handler that routes a tap to WebsiteActivity's onBackPressed, matching the system back
 * key.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class WebsiteBackClickListener implements View.OnClickListener {

	final WebsiteActivity activity;

	WebsiteBackClickListener(WebsiteActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}
}
