/*
 * Drives a ProgressWebView's bar from page-load progress. At 100 the bar is hidden; below that it
 * is made visible again if hidden and set to the new value, so it reappears on each new load.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
    final ProgressWebView webView;
    
    public ProgressChromeClient(ProgressWebView webView) {
        super();
        this.webView = webView;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else {
            if (webView.progressBar.getVisibility() == View.GONE)
                webView.progressBar.setVisibility(View.VISIBLE);
            webView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
