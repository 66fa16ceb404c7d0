package com.dalvevo.nfcshareport.util.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obnonix.nail.R;

/**
 * 有两个按钮的Dialog的建构者
 */
public class TwoButtonDialogBuilder {
    /**
     * Set the title and buttons, then call create() with a layout. Settings take effect only in
     * create().
     */
    private Context context;
    
    private String title;
    
    private String positiveText;
    
    private String negativeText;
    
    /**
     * The listeners are package-private so the click listener classes can read them at click time.
     */
    DialogInterface.OnClickListener positiveListener;
    
    DialogInterface.OnClickListener negativeListener;
    
    public TwoButtonDialogBuilder(Context context) {
        this.context = context;
    }
    
    /**
     * The layout must contain di_tv_title, positiveButton and negativeButton. Clicks do not
     * dismiss the dialog; the listener must do that.
     */
    public TwoButtonDialog create(View layout) {
        // instantiate the dialog with the custom Theme
        final TwoButtonDialog dialog = new TwoButtonDialog(context, R.style.dialog_upgrade);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) layout.findViewById(R.id.di_tv_title)).setText(this.title);
        
        // set the positive button
        if (positiveText != null) {
            ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
            // A button with text but no listener is shown but does nothing when clicked.
            if (positiveListener != null) {
                ((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new PositiveClickListener(
                    this, dialog));
            }
        } else {
            // if no positive button text is specified don't show it
            layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
        }
        
        // set the negative button
        if (negativeText != null) {
            ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
            if (negativeListener != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeClickListener(
                    this, dialog));
            }
        } else {
            // if no negative button text is specified don't show it
            layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
        }
        
        dialog.setContentView(layout);
        
        return dialog;
    }
    
    /**
     * Sets the title to display in the dialog.
     * 
     * @param title the title to display in the dialog
     * @return This Builder object to allow for chaining of calls to set
     *         methods
     */
    public TwoButtonDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
    
    /**
     * Set the positive button text and listener.
     * 
     * @param text The positive button text to display.
     * @param listener The OnClickListener for the positive button.
     * @return This Builder object to allow for chaining of calls to set
     *         methods
     */
    public TwoButtonDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        // A null text hides the positive button at create().
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }
    
    /**
     * Set the negative button text and listener.
     * 
     * @param text The negative button text to display.
     * @param listener The OnClickListener for the negative button.
     * @return This Builder object to allow for chaining of calls to set
     *         methods
     */
    public TwoButtonDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        // A null text hides the negative button at create().
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }
}
