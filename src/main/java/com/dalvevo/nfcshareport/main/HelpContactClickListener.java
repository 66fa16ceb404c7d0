package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

/**
 * Opens the fixed contact page in SpWebViewActivity. Unlike the help page, it does not depend on
 * AppConfig.token.
 */
class HelpContactClickListener implements View.OnClickListener {

	final HelpActivity activity;

	HelpContactClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, SpWebViewActivity.class);
		intent.putExtra("webview_url",
				"http://www.vendor.example/APP/portal/Contactus/index.html");
		intent.putExtra("webview_name", "Main");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
