/*
 * Builds a themed dialog from the one-button layout. A listener set with setClickListener before
 * create() is wired to that button through SingleButtonClickListener.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obnonix.nail.R;

/**
 * 只有一个按钮的Dialog的建构者
 */
public class SingleButtonDialogBuilder {
    
    private Context context;
    
    /**
     * Package-private so that SingleButtonClickListener can read it; it must be set before
     * create() for the button to get a handler.
     */
    DialogInterface.OnClickListener clickListener;
    
    public SingleButtonDialogBuilder(Context context) {
        this.context = context;
    }
    
    /**
     * Each call builds a new dialog. The listener is checked at this point, so with no listener
     * set the button has no click handler.
     */
    public SingleButtonDialog create() {
        // instantiate the dialog with the custom Theme
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final SingleButtonDialog dialog = new SingleButtonDialog(context, R.style.dialog_upgrade);
        View layout = inflater.inflate(R.layout.sp_dialog_item_1, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        // set the confirm button
        if (clickListener != null) {
            ((Button) layout.findViewById(R.id.di1_btn1)).setOnClickListener(new SingleButtonClickListener(
                this, dialog));
        }
        
        dialog.setContentView(layout);
        return dialog;
    }
    
    public SingleButtonDialogBuilder setClickListener(DialogInterface.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }
}
