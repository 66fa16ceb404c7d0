/*
 * Turns a view click on the dialog's positive button into a call to the builder's positive
 * listener, passing the dialog and BUTTON_POSITIVE. The listener is looked up at click time.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements android.view.View.OnClickListener {

	final NfcDialogBuilder builder;
	final ThemedDialog dialog;

	PositiveButtonListener(NfcDialogBuilder builder, ThemedDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
