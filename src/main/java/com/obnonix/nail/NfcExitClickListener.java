/*
 * Negative button of the NFC dialog: closes the dialog and finishes the activity held by the task
 * that showed it.
 */
package com.obnonix.nail;

import android.content.DialogInterface;

class NfcExitClickListener implements DialogInterface.OnClickListener
{
    final NfcCheckTask nfcTask;

    NfcExitClickListener(NfcCheckTask nfcTask)
    {
        this.nfcTask = nfcTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        this.nfcTask.activity.finish();
    }
}
