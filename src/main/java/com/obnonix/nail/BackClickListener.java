/*
 * Forwards a click to the share activity's back handling, so the view behaves like the system Back
 * key.
 */
package com.obnonix.nail;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final MainShareActivity activity;

    BackClickListener(MainShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.onBackPressed();
    }
}
