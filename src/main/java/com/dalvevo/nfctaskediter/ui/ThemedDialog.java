/*
 * A Dialog whose only addition is a constructor that passes the given theme resource through.
 */
package com.dalvevo.nfctaskediter.ui;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {

	public ThemedDialog(Context context, int theme) {
		super(context, theme);
	}
}
