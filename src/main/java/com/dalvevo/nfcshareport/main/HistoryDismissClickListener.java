/*
 * Dialog button handler for HistoryActivity that closes the dialog, whichever button was pressed,
 * without touching any records.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;

class HistoryDismissClickListener implements DialogInterface.OnClickListener {
	
	final HistoryActivity activity;
	
	HistoryDismissClickListener(HistoryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
