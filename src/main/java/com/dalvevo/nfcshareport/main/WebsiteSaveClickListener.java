/*
 * Click handler that hands a save tap straight to WebsiteActivity's start_db_write, with no checks
 * of its own.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class WebsiteSaveClickListener implements View.OnClickListener {

	final WebsiteActivity activity;

	WebsiteSaveClickListener(WebsiteActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.start_db_write();
	}
}
