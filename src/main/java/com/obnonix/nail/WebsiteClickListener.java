package com.obnonix.nail;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfcshareport.main.WebsiteActivity;

class WebsiteClickListener implements View.OnClickListener {
	final MainShareActivity activity;

	WebsiteClickListener(MainShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity.mContext, WebsiteActivity.class);
		// An open instance is brought forward and screens above it close.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
	}
}
