package com.dalvevo.nfcshareport.main;

import android.view.View;

class SpReloadListener implements View.OnClickListener{
	final SpWebViewActivity activity;
	
	SpReloadListener(SpWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        // Reloads the current page in the activity's WebView.
        activity.mWebView.reload();
    }
}
