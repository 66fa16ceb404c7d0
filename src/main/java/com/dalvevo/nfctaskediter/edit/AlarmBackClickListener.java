/*
 * Forwards each click to the owning AlarmActivity's onBackPressed, so the view behaves like the
 * system back key.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

class AlarmBackClickListener implements View.OnClickListener
{
    final AlarmActivity alarmActivity;
    
    AlarmBackClickListener(AlarmActivity activity)
    {
        alarmActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        alarmActivity.onBackPressed();
    }
}
