/*
 * Positive button of the NFC dialog: closes it and opens the general system settings screen from
 * the task's activity. That activity is left running.
 */
package com.obnonix.nail;

import android.content.DialogInterface;
import android.content.Intent;

class NfcSettingsClickListener implements DialogInterface.OnClickListener
{
    final NfcCheckTask nfcTask;

    NfcSettingsClickListener(NfcCheckTask nfcTask)
    {
        this.nfcTask = nfcTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent("android.settings.SETTINGS");
        this.nfcTask.activity.startActivity(intent);
    }
}
