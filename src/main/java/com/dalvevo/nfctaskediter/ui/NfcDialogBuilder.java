/*
 * Collects message texts, button labels and button listeners through chained setters, then
 * create() inflates the dialog layout and fills it from them. A button with no label is hidden. A
 * labelled button gets a click handler only when a listener was given. The click handlers read the
 * two listener fields back from this builder, so those fields are package-visible rather than
 * private.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonix.nail.R;

public class NfcDialogBuilder {

	private String message;
	private String secondMessage;
	private String positiveText;
	private String negativeText;
	private Context context;
	/**
	 * Read by the button adapters at each click, so a later setPositiveButton or setNegativeButton
	 * on this builder changes what an already-created dialog's button does.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	private View contentView;

	public NfcDialogBuilder(Context context) {
		this.context = context;

	}

	public ThemedDialog create() {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ThemedDialog dialog = new ThemedDialog(context,
				R.style.dialog_nfc);

		// Inflated with no parent; the dialog receives it below.
		View layout = inflater.inflate(R.layout.dialog_nfc_check, null);

		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		((TextView) layout.findViewById(R.id.tv_dialog_nfc_mes1))
				.setText(message);

		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton))
					.setText(positiveText);
			// With a label but no listener, the button stays visible but no click handler is
			// attached here.
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new PositiveButtonListener(this,
								dialog));
			}
		} else {
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}

		// set the cancel button
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new NegativeButtonListener(this,
								dialog));
			}
		} else {
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}

		// The second message takes priority. contentView fills the body container only when
		// secondMessage is null, and then it replaces whatever the container held.
		if (secondMessage != null) {
			((TextView) layout.findViewById(R.id.tv_dialog_nfc_mes2))
					.setText(secondMessage);
		} else if (contentView != null) {
			// if no secondMessage is set
			// add the contentView to the dialog body
			((LinearLayout) layout.findViewById(R.id.ll_dialog_nfc_content))
					.removeAllViews();
			((LinearLayout) layout.findViewById(R.id.ll_dialog_nfc_content))
					.addView(contentView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		dialog.setContentView(layout);

		return dialog;
	}

	/**
	 * Each setter returns this, so calls can be chained before create(); any text left unset stays
	 * null.
	 */
	public NfcDialogBuilder setSecondMessage(String message) {
		this.secondMessage = message;
		return this;
	}

	public NfcDialogBuilder setPositiveButton(String positiveText,
			DialogInterface.OnClickListener listener) {
		this.positiveText = positiveText;
		this.positiveListener = listener;
		return this;
	}

	public NfcDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public NfcDialogBuilder setNegativeButton(String negativeText,
			DialogInterface.OnClickListener listener) {
		this.negativeText = negativeText;
		this.negativeListener = listener;
		return this;
	}

}
