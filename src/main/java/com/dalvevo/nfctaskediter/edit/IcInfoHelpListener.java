/*
 * Help click on the IC info screen: picks an English or Chinese help page from the language token
 * in AppConfig, logs the choice, and opens WebViewActivity with the page address and the caller's
 * name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class IcInfoHelpListener implements View.OnClickListener {
	final ICInfoActivity iciact;

	IcInfoHelpListener(ICInfoActivity iciact) {
		this.iciact = iciact;
	}

	@Override
	public void onClick(View v) {
		/* pick the help page by language */
		String str2WebView;

		// Only "zh" selects the Chinese page; "en" and any other token, such as "fr", end on the
		// English one. The token must be non-null, since equals is called on it.
		if (AppConfig.token.equals("en")) {
			str2WebView = "http://www.vendor.example/app/JSR/V2/icservice/eng/index.html";
			
		} else if (AppConfig.token.equals("zh")) {
			str2WebView = "http://www.vendor.example/app/JSR/V2/icservice/cn/index.html";
			
		} else {
			str2WebView = "http://www.vendor.example/app/JSR/V2/icservice/eng/index.html";
		}

		LogUtil.debug("appdev/nfc", ICInfoActivity.TAG_ASSIST + "str2WebView="
				+ str2WebView);

		new BasicNameValuePair("webview_send_url", str2WebView);
		BasicNameValuePair param2WebViewAct = new BasicNameValuePair(
				"webview_send_url", str2WebView);
		// The second extra carries the caller's name, "ICInfoActivity", under the key
		// "webview_from_name".
		BasicNameValuePair param2WebViewFlag = new BasicNameValuePair(
				"webview_from_name", "ICInfoActivity");
		ActivityUtil.startActivity(iciact, WebViewActivity.class, true,
				new BasicNameValuePair[] { param2WebViewAct, param2WebViewFlag });
	}
}
