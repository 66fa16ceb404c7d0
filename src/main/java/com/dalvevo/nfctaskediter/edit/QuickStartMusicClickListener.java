/*
 * Opens EditQS03Activity from the owning QuickStartActivity on each click, handing over a qs_from
 * pair whose value is music.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS03Activity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class QuickStartMusicClickListener implements View.OnClickListener
{
    final QuickStartActivity quickStartActivity;
    
    QuickStartMusicClickListener(QuickStartActivity activity)
    {
        quickStartActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // The image and video listeners open the same EditQS03Activity, so this value is what
        // marks the launch as the music one.
        BasicNameValuePair mPair = new BasicNameValuePair("qs_from",
                                                              "music");
        ActivityUtil.startActivity(quickStartActivity, EditQS03Activity.class, true, mPair);
    }
}
