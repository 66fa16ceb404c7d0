/*
 * Click handler for the last row of the drawer's second section. It picks the FAQ page for the
 * current language and opens it in WebViewActivity, passing the URL as webview_send_url and
 * DrawerView as webview_from_name.
 */
package com.obnonix.nail;

import android.view.View;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class FaqClickListener implements View.OnClickListener {
    final DrawerView drawer;
    FaqClickListener(DrawerView drawer){
        this.drawer = drawer;
    }
    @Override
    public void onClick(View v) {
        LogUtil.i("applog/nfc", DrawerView.logTag + "ldf_part2_rl4 click");
        String str2WebView = "http://www.vendor.example/app/JSR/V2/faq/eng/index.html";
        // zh selects the Chinese page; en and every other token, for example fr, get the English
        // page. AppConfig.token must not be null.
        if(AppConfig.token.equals("en")){
            str2WebView = "http://www.vendor.example/app/JSR/V2/faq/eng/index.html";
        }else if(AppConfig.token.equals("zh")){
            str2WebView = "http://www.vendor.example/app/JSR/V2/faq/cn/index.html";
        }else{
            str2WebView = "http://www.vendor.example/app/JSR/V2/faq/eng/index.html";
        }
        LogUtil.i("applog/nfc", DrawerView.logTag + "str2WebView="+str2WebView);
        BasicNameValuePair p1 = new BasicNameValuePair("webview_send_url",str2WebView);
        BasicNameValuePair p2 = new BasicNameValuePair("webview_from_name","DrawerView");
        ActivityUtil.startActivity(drawer.activity, WebViewActivity.class, true, p1, p2);
    }
}
