/*
 * Forwards each click to the owning ContextualActivity's onBackPressed, making the view act like
 * the system back key.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

class ContextualBackClickListener implements View.OnClickListener
{
    final ContextualActivity contextualActivity;
    
    ContextualBackClickListener(ContextualActivity activity)
    {
        contextualActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        contextualActivity.onBackPressed();
    }
}
