/*
 * Click handler on the tips screen that opens EditLkPasswdSetActivity with an lk_from pair naming
 * EditLkTipsShowActivity as the caller.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class TipsPasswdClickListener implements View.OnClickListener {
    final EditLkTipsShowActivity activity;

    TipsPasswdClickListener(EditLkTipsShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        BasicNameValuePair from = new BasicNameValuePair("lk_from", "EditLkTipsShowActivity");
        ActivityUtil.startActivity(activity, EditLkPasswdSetActivity.class, true, from);
    }
}
