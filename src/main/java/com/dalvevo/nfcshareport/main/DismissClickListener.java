/*
 * Dialog button handler that only closes the dialog; onClick never uses the stored activity.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	
	final VcardActivity2 activity;

	DismissClickListener(VcardActivity2 activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
