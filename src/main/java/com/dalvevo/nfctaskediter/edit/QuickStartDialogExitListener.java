/*
 * Dialog button handler that dismisses the dialog and then finishes QuickStartActivity, so
 * pressing this button leaves the quick-start screen.
 */
package com.dalvevo.nfctaskediter.edit;

import android.content.DialogInterface;

class QuickStartDialogExitListener implements DialogInterface.OnClickListener
{
    final QuickStartActivity quickStartActivity;
    
    QuickStartDialogExitListener(QuickStartActivity activity)
    {
        quickStartActivity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Dismissing first closes the dialog window while its activity still exists, before finish
        // starts tearing the activity down.
        dialog.dismiss();
        quickStartActivity.finish();
    }
}
