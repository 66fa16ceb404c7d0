/*
 * Dialog button handler for HistoryActivity that only closes the dialog, whichever button was
 * pressed, and changes no data.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;

class HistoryCancelClickListener implements DialogInterface.OnClickListener {
	
	final HistoryActivity activity;
	
	HistoryCancelClickListener(HistoryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
