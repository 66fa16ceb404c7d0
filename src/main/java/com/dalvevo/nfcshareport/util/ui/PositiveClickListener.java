/*
 * Turns a click on the positive button into a call to the builder's positiveListener, passing the
 * dialog and BUTTON_POSITIVE; the listener is read from the builder at click time.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.app.Dialog;
import android.view.View;

class PositiveClickListener implements android.view.View.OnClickListener {

	final TwoButtonDialogBuilder builder;
	final TwoButtonDialog dialog;

	PositiveClickListener(TwoButtonDialogBuilder builder,
			TwoButtonDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		builder.positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
	}
}
