/*
 * Opens EditSLBgSetActivity from the owning ScreenLockActivity on each click, handing over an
 * lk_from pair whose value is ScreenLockActivity.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.screenlock.EditSLBgSetActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class ScreenLockBgSetClickListener implements View.OnClickListener
{
    final ScreenLockActivity screenLockActivity;
    
    ScreenLockBgSetClickListener(ScreenLockActivity activity)
    {
        screenLockActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // Built again on every click, with the same lk_from key and value that the other
        // screen-lock editor listeners send.
        BasicNameValuePair mPair = new BasicNameValuePair("lk_from",
                                                          "ScreenLockActivity");
        ActivityUtil.startActivity(screenLockActivity, EditSLBgSetActivity.class, true, mPair);
    }
}
