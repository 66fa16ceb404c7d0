/*
 * Handles a click on a drawer entry by opening a web view screen with a video page chosen by the
 * app's language token: "zh" gives the Chinese page and any other value the English one. The page
 * address and the caller name "DrawerView" are passed to the web view activity as name-value
 * pairs, and the activity is started from the drawer's activity.
 */
package com.obnonix.nail;

import android.view.View;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class VideoClickListener implements View.OnClickListener {
	
	final DrawerView drawer;
	
	VideoClickListener(DrawerView drawer){
		this.drawer = drawer;
	}
	
	@Override
	public void onClick(View v) {
		LogUtil.log("appdev/nfc",  DrawerView.logTag + "ldf_part2_rl2 click");
		
		String str2WebView = "http://www.vendor.example/app/JSR/V2/video/eng/index.html";  
		// AppConfig.token must not be null, since equals is called on it.
		if(AppConfig.token.equals("en"))
			str2WebView="http://www.vendor.example/app/JSR/V2/video/eng/index.html";
		else if(AppConfig.token.equals("zh"))
			str2WebView="http://www.vendor.example/app/JSR/V2/video/cn/index.html"; 
		else
			str2WebView="http://www.vendor.example/app/JSR/V2/video/eng/index.html";
		
		LogUtil.log("appdev/nfc", DrawerView.logTag + "str2WebView="+str2WebView);
		BasicNameValuePair nameValue1 = new BasicNameValuePair("webview_send_url",str2WebView);
		BasicNameValuePair nameValue2 = new BasicNameValuePair("webview_from_name","DrawerView");
		ActivityUtil.startActivity(drawer.activity, WebViewActivity.class,true,nameValue1,nameValue2);
	}
	
	
};
