/*
 * Click handler on the main screen that opens the in-app web view on a fixed site address and
 * labels the launch as coming from MainActivity.
 */
package com.obnonix.nail;

import android.view.View;

import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class MainWebsiteClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainWebsiteClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        LogUtil.debug("appdev/nfc", MainActivity.TAG_ASSIST + "str2WebView=" + "http://www.vendor.example");
        new BasicNameValuePair("webview_send_url", "http://www.vendor.example");
        BasicNameValuePair sendUrlPair = new BasicNameValuePair("webview_send_url", "http://www.vendor.example");
        BasicNameValuePair fromNamePair = new BasicNameValuePair("webview_from_name", "MainActivity");
        // The URL and the caller name go to WebViewActivity as name/value extras. The effect of
        // the boolean argument is decided inside ActivityUtil.startActivity.
        ActivityUtil.startActivity(this.activity, WebViewActivity.class, true, sendUrlPair, fromNamePair);
    }
}
