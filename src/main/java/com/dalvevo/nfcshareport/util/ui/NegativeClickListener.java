/*
 * Turns a click on the negative button into a call to the builder's negativeListener, passing the
 * dialog and BUTTON_NEGATIVE; the listener is read from the builder at click time.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.app.Dialog;
import android.view.View;

class NegativeClickListener implements android.view.View.OnClickListener {
	final TwoButtonDialogBuilder builder;
	final TwoButtonDialog dialog;

	NegativeClickListener(TwoButtonDialogBuilder builder,
			TwoButtonDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
	}
}
