/*
 * Dialog button handler that calls the activity's gallery() and then closes the dialog.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;

class GalleryDialogListener implements DialogInterface.OnClickListener {
	
	final VcardActivity2 activity;

	GalleryDialogListener(VcardActivity2 activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.gallery();
		dialog.dismiss();
	}
}
