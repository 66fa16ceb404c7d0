/*
 * Bridges a view click on the dialog's confirm button to the builder's positive DialogInterface
 * listener, passing the built dialog and BUTTON_POSITIVE; the listener is read at click time.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements android.view.View.OnClickListener {
    final NfcDialogBuilder builder;
    final ThemeDialog dialog;

    PositiveClickListener(NfcDialogBuilder builder, ThemeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
