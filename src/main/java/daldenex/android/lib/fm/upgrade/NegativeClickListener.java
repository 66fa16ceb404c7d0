/*
 * Forwards a click on the dialog's cancel button to the builder's negative listener with the
 * dialog and Dialog.BUTTON_NEGATIVE; it does not dismiss the dialog itself.
 */
package daldenex.android.lib.fm.upgrade;

import android.app.Dialog;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    final UpgradeDialog dialog;
    final DialogBuilder outer;

    NegativeClickListener(DialogBuilder outer, UpgradeDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        outer.negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
    }

}
