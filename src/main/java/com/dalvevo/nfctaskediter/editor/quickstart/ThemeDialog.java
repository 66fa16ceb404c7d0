package com.dalvevo.nfctaskediter.editor.quickstart;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that takes a theme from the caller instead of the default one.
 */
public class ThemeDialog extends Dialog {

  /**
   * @param theme the resource ID of the theme against which to inflate this dialog, or 0 to use the
   *     parent `context`'s default alert dialog theme
   */
  public ThemeDialog(Context context, int theme) {
    super(context, theme);
  }

}
