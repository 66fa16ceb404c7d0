/*
 * Forwards each click to the owning NoteBookActivity's onBackPressed, making the view act like the
 * system back key.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

class NoteBookBackClickListener implements View.OnClickListener
{
    final NoteBookActivity noteBookActivity;
    
    NoteBookBackClickListener(NoteBookActivity activity)
    {
        noteBookActivity = activity;
    }

    @Override
    public void onClick(View v)
    {
        noteBookActivity.onBackPressed();
    }
}
