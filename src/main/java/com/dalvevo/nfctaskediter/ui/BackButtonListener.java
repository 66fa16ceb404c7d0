/*
 * Click handler that steps the activity's WebView back through its history, and finishes the
 * activity once there is no earlier page left.
 */
package com.dalvevo.nfctaskediter.ui;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

class BackButtonListener implements android.view.View.OnClickListener {

	final WebViewActivity activity;

	BackButtonListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mWebView.canGoBack()) {
			LogUtil.debug("nfcdev/nfc",
					WebViewActivity.TAG_ASSIST + "canGoBack");
			activity.mWebView.goBack(); // goBack()
		} else {
			activity.finish();
		}
	}
}
