package com.dalvevo.nfcshareport.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import daldenex.android.lib.log.LogUtil;

class SpWebViewClient extends WebViewClient{
	final SpWebViewActivity activity;
	
	SpWebViewClient(SpWebViewActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Every link loads inside this WebView. Returning true tells the WebView the URL has already
	 * been handled.
	 */
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.log("nfcdev/nfc",activity.TAG_ASSIST + "setWebViewClient,url=" +url);
        view.loadUrl(url);
        return true;
    }
}
