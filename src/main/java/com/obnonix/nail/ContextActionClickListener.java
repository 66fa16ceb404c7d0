/*
 * Dialog button handler that closes its dialog and opens the system usage-access settings, using
 * MainActivity's static context instead of the stored activity.
 */
package com.obnonix.nail;

import android.content.DialogInterface;

import daldenex.android.lib.ForegroundAppUtil;

class ContextActionClickListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ContextActionClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        ForegroundAppUtil.openUsageAccessSettings(MainActivity.mContext);
    }
}
