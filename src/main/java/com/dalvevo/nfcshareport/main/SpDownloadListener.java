package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import daldenex.android.lib.log.LogUtil;

class SpDownloadListener implements DownloadListener{
	final SpWebViewActivity activity;
	
	SpDownloadListener(SpWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        LogUtil.log("nfcdev/nfc",activity.TAG_ASSIST + "setDownloadListener,url=" +url);
        if(url!=null && url.startsWith("http://")){
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }
    }
}
