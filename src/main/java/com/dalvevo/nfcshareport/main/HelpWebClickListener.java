/*
 * Click handler that picks a help page URL from AppConfig.token and opens it in WebViewActivity,
 * passing the URL and the source name "Main" as intent extras.
 */
package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

/**
 * Opens the help page in WebViewActivity, choosing the page by AppConfig.token.
 */
class HelpWebClickListener implements View.OnClickListener {

	final HelpActivity activity;

	HelpWebClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		String temp = "";

		if (AppConfig.token.equals("en")) {
			temp = "http://www.vendor.example/APP/portal/H2U/ENG/index.html";
		} else if (AppConfig.token.equals("zh")) {
			temp = "http://www.vendor.example/APP/portal/H2U/CN/index.html";
		} else {
			temp = "http://www.vendor.example/APP/portal/H2U/ENG/index.html";
		}

		Intent intent = new Intent(activity.mContext, WebViewActivity.class);
		intent.putExtra("webview_send_url", temp);
		intent.putExtra("webview_from_name", "Main");
		// CLEAR_TOP closes any activities above an existing WebViewActivity in the task instead of
		// stacking another copy on top of them.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
