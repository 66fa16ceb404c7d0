/*
 * Back button handler that routes the tap to HistoryActivity.onBackPressed, the same method the
 * system back key calls.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener {

	final HistoryActivity activity;

	HistoryBackClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
