/*
 * Dialog button handler that closes the dialog it belongs to and leaves QuickStartActivity open,
 * whichever button index is passed.
 */
package com.dalvevo.nfctaskediter.edit;

import android.content.DialogInterface;

class QuickStartDialogDismissListener implements DialogInterface.OnClickListener
{
    final QuickStartActivity quickStartActivity;
    
    QuickStartDialogDismissListener(QuickStartActivity activity)
    {
        quickStartActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
