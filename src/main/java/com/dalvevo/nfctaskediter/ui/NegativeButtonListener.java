/*
 * Turns a view click on the dialog's negative button into a call to the builder's negative
 * listener, passing the dialog and BUTTON_NEGATIVE. The listener is looked up at click time.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements android.view.View.OnClickListener {

	final NfcDialogBuilder builder;
	final ThemedDialog dialog;

	NegativeButtonListener(NfcDialogBuilder builder, ThemedDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
