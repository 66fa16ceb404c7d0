package com.dalvevo.nfcshareport.main;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

class SpBackNavListener  implements View.OnClickListener{
	final SpWebViewActivity activity;
	
	SpBackNavListener(SpWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        // Back steps through the WebView history first. The activity closes only when there is no
        // page left to return to.
        if(activity.mWebView.canGoBack()){
            LogUtil.log("nfcdev/nfc",activity.TAG_ASSIST + "canGoBack");
            activity.mWebView.goBack();
        }else{
            activity.finish();
        }
    }
}
