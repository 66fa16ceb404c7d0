/*
 * Click listener that opens UploadActivity with the extra "upload_from" set to "vcard". The Intent
 * is built from the static Test1.mContext and started from the bound Test1 instance.
 */
package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

class VcardUploadListener implements View.OnClickListener{
	final Test1 activity;
	
	VcardUploadListener(Test1 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String upload_from = "vcard";
		Intent upload_activity_it = new Intent(Test1.mContext, UploadActivity.class);
		upload_activity_it.putExtra("upload_from", upload_from);
		// With CLEAR_TOP, if an UploadActivity is already in the task, the activities above it are
		// closed instead of another copy being stacked on top.
		upload_activity_it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(upload_activity_it);
	}
}
