/*
 * Builds an UpgradeDialog from a layout resource: the setters record a title, a content view and
 * up to two buttons with listeners, and create inflates the layout and applies whatever was
 * recorded at that moment. A button whose text is null is removed from the layout; one with text
 * but a null listener shows its text with no click handler attached here. Clicks go through
 * PositiveClickListener and NegativeClickListener, which call back into this builder's listener
 * fields with the dialog and the matching button constant.
 */
package daldenex.android.lib.fm.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import daldenex.android.lib.IdRes;

public class DialogBuilder {

    private Context context;
    private View contentView;
    private String title;
    private String positiveText;
    private String negativeText;
    /**
     * Package-visible so the click wrappers can read them, and they read them when a click
     * happens, so the listener used is whatever the builder holds at that time, not a copy taken
     * in create.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public UpgradeDialog create(int layout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final UpgradeDialog dialog = new UpgradeDialog(context);

        // Must come before addContentView, because a window feature cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layoutView = inflater.inflate(layout, null);
        dialog.addContentView(layoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((OutlinedTextView) layoutView.findViewById(IdRes.title)).setText(title);

        if (positiveText != null) {
            ((Button) layoutView.findViewById(IdRes.okButton)).setText(positiveText);
            if (positiveListener != null) {
                ((Button) layoutView.findViewById(IdRes.okButton))
                        .setOnClickListener(new PositiveClickListener(this, dialog));
            }
        } else {
            layoutView.findViewById(IdRes.okButton).setVisibility(View.GONE);
        }

        if (negativeText != null) {
            ((Button) layoutView.findViewById(IdRes.cancelButton)).setText(negativeText);
            if (negativeListener != null) {
                ((Button) layoutView.findViewById(IdRes.cancelButton))
                        .setOnClickListener(new NegativeClickListener(this, dialog));
            }
        } else {
            layoutView.findViewById(IdRes.cancelButton).setVisibility(View.GONE);
        }

        // A supplied content view replaces every child the layout placed in the content container;
        // without one, the layout's own children stay.
        if (contentView != null) {
            ((LinearLayout) layoutView.findViewById(IdRes.content)).removeAllViews();
            ((LinearLayout) layoutView.findViewById(IdRes.content))
                    .addView(contentView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return dialog;
    }

    public DialogBuilder setContentView(View v) {
        this.contentView = v;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setPositiveButton(String text,
            DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(String text,
            DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }
}
