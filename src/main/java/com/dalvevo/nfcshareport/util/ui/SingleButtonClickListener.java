/*
 * Forwards a click on the dialog's only button to the builder's clickListener, reporting it as
 * BUTTON_POSITIVE with the dialog as the DialogInterface. The listener is read at click time.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.content.DialogInterface;
import android.view.View;

class SingleButtonClickListener implements android.view.View.OnClickListener {
    
    final SingleButtonDialogBuilder builder;
    
    final SingleButtonDialog dialog;
    
    SingleButtonClickListener(SingleButtonDialogBuilder builder, SingleButtonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }
    
    public void onClick(View v) {
        builder.clickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
