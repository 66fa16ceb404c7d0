/*
 * Opens EditMMOCSetActivity from the owning NoteBookActivity on each click, handing over an
 * lk_from pair whose value is NotebookActivity.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.memorial.EditMMOCSetActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class NoteBookMmocSetClickListener implements View.OnClickListener
{
    final NoteBookActivity noteBookActivity;
    
    NoteBookMmocSetClickListener(NoteBookActivity activity)
    {
        noteBookActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // Uses the same lk_from key as the screen-lock listeners, but with the value
        // NotebookActivity instead of ScreenLockActivity.
        BasicNameValuePair mPair = new BasicNameValuePair("lk_from",
                                                          "NotebookActivity");
        ActivityUtil.startActivity(noteBookActivity, EditMMOCSetActivity.class, true, mPair);
    }
}
