/*
 * Keeps link navigation inside the activity's WebView. When a page finishes loading, its title is
 * shown both as the activity title and in the activity's text view.
 */
package com.dalvevo.nfctaskediter.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import daldenex.android.lib.log.LogUtil;

class PageLoadClient extends WebViewClient {

	final WebViewActivity activity;

	PageLoadClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.setTitle(view.getTitle());
		LogUtil.debug("nfcdev/nfc",
				WebViewActivity.TAG_ASSIST + "view.getTitle=" + view.getTitle());
		activity.mTextView.setText(view.getTitle());
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtil.debug("nfcdev/nfc",
				WebViewActivity.TAG_ASSIST + "setWebViewClient,url=" + url);
		view.loadUrl(url);
		// Returning true tells the WebView the URL was handled here, after it was loaded into the
		// same view.
		return true;// return true
	}
}
