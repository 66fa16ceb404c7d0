/*
 * Click handler on the read screen that opens the in-app web view on a fixed site address,
 * labelled as launched from MainActivity, and then backs out of the read screen.
 */
package com.obnonix.nail;

import android.view.View;

import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class WebsiteAndBackClickListener1 implements View.OnClickListener
{ final NFCReadActivity activity;

  WebsiteAndBackClickListener1(NFCReadActivity activity)
  {
      this.activity = activity;
  }

  @Override
  public void onClick(View view)
   {
       LogUtil.debug("appdev/nfc", NFCReadActivity.TAG_ASSIST + "str2WebView=" + "http://www.vendor.example");
       new BasicNameValuePair("webview_send_url", "http://www.vendor.example");
       BasicNameValuePair sendUrlPair = new BasicNameValuePair("webview_send_url", "http://www.vendor.example");
       BasicNameValuePair fromNamePair = new BasicNameValuePair("webview_from_name", "MainActivity");
       ActivityUtil.startActivity(this.activity, WebViewActivity.class, true, sendUrlPair, fromNamePair);
       // Back handling runs after the web view launch has been requested, so the read activity
       // goes through its own back path while the web view opens.
       this.activity.onBackPressed();
   }
}
