/*
 * On each click, logs entry and opens EditQSConfirmActivity from the owning ContextualActivity,
 * handing over a pair whose value names ContextualActivity as the caller.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditQSConfirmActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class ContextualConfirmClickListener implements View.OnClickListener
{
    final ContextualActivity contextualActivity;
    
    ContextualConfirmClickListener(ContextualActivity activity)
    {
        contextualActivity = activity;
    }

    @Override
    public void onClick(View v)
    {
        LogUtil.debug("applog/nfc", ContextualActivity.TAG_ASSIST + "into setOnClickListener");
        // Unlike the contextual toggle listeners, which send the key ct_from, this launch uses the
        // key edit_to.
        BasicNameValuePair mPair = new BasicNameValuePair("edit_to",
                                                          "ContextualActivity");
        ActivityUtil.startActivity(contextualActivity, EditQSConfirmActivity.class, true, mPair);
    }
}
