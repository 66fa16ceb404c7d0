/*
 * Handles WebView download requests by handing the URL to the system as a view intent, so another
 * app does the download and the WebView itself fetches nothing.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import daldenex.android.lib.log.LogUtil;

class DownloadStartListener implements DownloadListener {

	final WebViewActivity activity;

	DownloadStartListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		LogUtil.debug("nfcdev/nfc",
				WebViewActivity.TAG_ASSIST + "setDownloadListener,url=" + url);
		// Null URLs and any scheme other than http or https are dropped without notice.
		if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(url)));
		}
	}
}
