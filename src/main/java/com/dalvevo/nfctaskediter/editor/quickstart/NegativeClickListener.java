/*
 * Bridges a view click on the dialog's cancel button to the builder's DialogInterface listener,
 * passing the built dialog and BUTTON_NEGATIVE; the listener is read from the builder at click
 * time.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final NfcDialogBuilder builder;
    final ThemeDialog dialog;

    NegativeClickListener(NfcDialogBuilder builder, ThemeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
