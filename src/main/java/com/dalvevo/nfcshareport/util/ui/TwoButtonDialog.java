/*
 * Dialog subclass with no added behaviour, used as the type returned by TwoButtonDialogBuilder.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * 有两个按钮的Dialog
 */
public class TwoButtonDialog extends Dialog {
    
    public TwoButtonDialog(Context context, int theme) {
        super(context, theme);
    }
}
