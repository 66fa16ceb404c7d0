/*
 * Dialog button handler that dismisses its dialog and then finishes the MainActivity it was given,
 * closing that screen.
 */
package com.obnonix.nail;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    FinishClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        this.activity.finish();
    }
}
