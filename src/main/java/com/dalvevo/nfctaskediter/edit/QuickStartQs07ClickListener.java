/*
 * Opens EditQS07Activity from the owning QuickStartActivity on each click, handing over a qs_from
 * pair whose value is QuickStartActivity.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS07Activity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class QuickStartQs07ClickListener implements View.OnClickListener
{
    final QuickStartActivity quickStartActivity;
    
    QuickStartQs07ClickListener(QuickStartActivity activity)
    {
        quickStartActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // This fixed pair is shared with the other numbered quick-start listeners; only the target
        // activity class differs between them.
        BasicNameValuePair mPair = new BasicNameValuePair("qs_from",
                                                          "QuickStartActivity");
        ActivityUtil.startActivity(quickStartActivity, EditQS07Activity.class, true, mPair);
    }
}
