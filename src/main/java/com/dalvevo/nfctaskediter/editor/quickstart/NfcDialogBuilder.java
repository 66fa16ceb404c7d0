/*
 * Builds a ThemeDialog from the dialog_edit_qs_02 layout using values gathered by chained setters.
 * Callers set the message, detail message and button texts with their listeners, then call create.
 * create inflates the layout, fills the texts, hides any button whose text is null and wires
 * clicks through PositiveClickListener and NegativeClickListener. Texts are copied into views only
 * during create, so later setter calls do not change a dialog already built, while the listener
 * fields are read at click time.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonix.nail.R;

@SuppressLint("WrongViewCast")
public class NfcDialogBuilder {

    /**
     * Used both for the layout inflater and as the ThemeDialog's context.
     */
    private Context context;

    private String message;
    private String detailMessage;
    private String positiveText;
    private String negativeText;

    private View customView;
    /**
     * Package-private so the two click bridges can read them from the builder when a button is
     * pressed.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;

    public NfcDialogBuilder(Context context) {
        this.context = context;
    }


    public NfcDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }



    public NfcDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener){
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }

    // 关键方法，定义你自己的dialog
    @SuppressLint("WrongViewCast")
	public ThemeDialog create() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ThemeDialog dialog = new ThemeDialog(context, R.style.dialog_nfc);
        // Inflated with no parent, so explicit WRAP_CONTENT layout params are supplied when the
        // view is added to the dialog.
        View layout = inflater.inflate(R.layout.dialog_edit_qs_02, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) layout.findViewById(R.id.deq02_tv1)).setText(message);
        // set the confirm button
        if (positiveText != null) {
            ((Button) layout.findViewById(R.id.yes)).setText(positiveText);
            // A button with text but a null listener stays visible, yet no click handler is
            // attached, so pressing it does nothing here.
            if (positiveListener != null) {
                ((Button) layout.findViewById(R.id.yes))
                        .setOnClickListener(new PositiveClickListener(this,dialog));
            }
        } else {
            // if no confirm button just set the visibility to GONE
            layout.findViewById(R.id.yes).setVisibility(
                    View.GONE);
        }
        // set the cancel button
        if (negativeText != null) {
            ((Button) layout.findViewById(R.id.no))
                    .setText(negativeText);
            // NegativeClickListener holds this builder, not the listener object, so a later
            // setNegativeButton call changes the callback of a dialog already created.
            if (negativeListener != null) {
                ((Button) layout.findViewById(R.id.no))
                        .setOnClickListener(new NegativeClickListener(this,dialog));
            }
        } else {
            // if no cancel button just set the visibility to GONE
            layout.findViewById(R.id.no).setVisibility(
                    View.GONE);
        }
        // set the content message
        if (detailMessage != null) {
            ((TextView) layout.findViewById(R.id.deq02_tv2)).setText(detailMessage);
        } else if (customView != null) {
            ((LinearLayout) layout.findViewById(R.id.deq02_tv2)).removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.deq02_tv2)).addView(customView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // With both detailMessage and customView null, the second text area keeps what the layout
        // defines; the dialog is returned without being shown.
        dialog.setContentView(layout);
        return dialog;
    }

    public NfcDialogBuilder setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
        return this;
    }

    public NfcDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener){
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }

}
