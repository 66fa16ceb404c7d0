package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfctaskediter.ui.WebViewActivity;

/**
 * Opens the fixed contact page in WebViewActivity. Unlike the help page, it does not depend on
 * AppConfig.token.
 */
class HelpContactClickListener implements View.OnClickListener {

	final HelpActivity activity;

	HelpContactClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, WebViewActivity.class);
		intent.putExtra("webview_send_url",
				"http://www.vendor.example/APP/portal/Contactus/index.html");
		intent.putExtra("webview_from_name", "Main");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
