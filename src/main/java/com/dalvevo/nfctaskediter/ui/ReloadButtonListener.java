/*
 * Click handler that reloads the current page of the activity's WebView.
 */
package com.dalvevo.nfctaskediter.ui;

import android.view.View;

class ReloadButtonListener implements android.view.View.OnClickListener {

	final WebViewActivity activity;

	ReloadButtonListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mWebView.reload();
	}
}
