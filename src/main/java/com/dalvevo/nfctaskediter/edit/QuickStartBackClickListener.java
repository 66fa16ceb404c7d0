/*
 * Forwards each click to the owning QuickStartActivity's onBackPressed, making the view act like
 * the system back key.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

class QuickStartBackClickListener implements View.OnClickListener
{
    final QuickStartActivity quickStartActivity;
    
    QuickStartBackClickListener(QuickStartActivity activity)
    {
        quickStartActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        quickStartActivity.onBackPressed();
    }
}
