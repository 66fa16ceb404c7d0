/*
 * Click listener that reads the current page from the activity's mWebView at the moment of the
 * click, so it always shares whatever page is showing then. It logs the address and starts the
 * chooser from the activity.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Intent;
import android.view.View;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

class ShareButtonListener implements android.view.View.OnClickListener {

	final WebViewActivity activity;

	ShareButtonListener(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shares the title and address of the page shown as plain text through a chooser.
	 */
	@Override
	public void onClick(View v) {
		String pageUrl = activity.mWebView.getUrl();
		String pageTitle = activity.mWebView.getTitle();
		LogUtil.debug("nfcdev/nfc",
				WebViewActivity.TAG_ASSIST + "share,url=" + pageUrl);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, pageTitle);
		intent.putExtra(Intent.EXTRA_TEXT, pageUrl);
		// The chooser is titled with the webview_share string and makes the user pick a target
		// each time.
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.webview_share)));
	}
}
