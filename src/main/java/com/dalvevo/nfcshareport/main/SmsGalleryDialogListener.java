package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;

class SmsGalleryDialogListener implements DialogInterface.OnClickListener {

	final SmsActivity2 activity;

	SmsGalleryDialogListener(SmsActivity2 activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Starts the gallery pick, then closes the dialog.
		activity.gallery();
		dialog.dismiss();
	}
}
