/*
 * Dialog subclass with no added behaviour, used as the type returned by SingleButtonDialogBuilder.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * 只有一个确定按钮的Dialog
 */
public class SingleButtonDialog extends Dialog {
    
    public SingleButtonDialog(Context context, int theme) {
        super(context, theme);
    }
}
