/*
 * Opens EditALTimeSetActivity from the owning AlarmActivity on each click, handing over an al_from
 * pair whose value is AlarmActivity.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.alarm.EditALTimeSetActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class AlarmTimeSetClickListener implements View.OnClickListener
{
    final AlarmActivity alarmActivity;
    
    AlarmTimeSetClickListener(AlarmActivity activity)
    {
        alarmActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // Built again on every click, with the same fixed al_from key and value that the other
        // alarm editor listeners send.
        BasicNameValuePair mPair = new BasicNameValuePair("al_from",
                                                          "AlarmActivity");
        ActivityUtil.startActivity(alarmActivity, EditALTimeSetActivity.class, true, mPair);
    }
}
