/*
 * Opens the FAQ page in WebViewActivity, choosing the page language from AppConfig.token and
 * passing the page address and the caller name as intent extras.
 */
package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

class FaqClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	FaqClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String str = "";
		// "zh" selects the Chinese page; "en" and every other token fall back to the English page.
		if (AppConfig.token.equals("en")) {
			str = "http://www.vendor.example/APP/nfcshareport/FAQ/ENG/index.html";

		} else if (AppConfig.token.equals("zh")) {
			str = "http://www.vendor.example/APP/nfcshareport/FAQ/CN/index.html";
		} else {
			str = "http://www.vendor.example/APP/nfcshareport/FAQ/ENG/index.html";
		}

		Intent intent = new Intent(activity.mContext,
				WebViewActivity.class);
		// The extras are stored under these exact key strings, and the receiving screen has to
		// read them with the same keys.
		intent.putExtra("webview_send_url", str);
		intent.putExtra("webview_from_name", "Main");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

}
