/*
 * Forwards each click to the owning ScreenLockActivity's onBackPressed, making the view act like
 * the system back key.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

class ScreenLockBackClickListener implements View.OnClickListener
{
    final ScreenLockActivity screenLockActivity;
    
    ScreenLockBackClickListener(ScreenLockActivity activity)
    {
        screenLockActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        screenLockActivity.onBackPressed();
    }
}
