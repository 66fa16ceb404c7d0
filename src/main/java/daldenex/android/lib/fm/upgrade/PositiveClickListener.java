/*
 * Forwards a click on the dialog's OK button to the builder's positive listener with the dialog
 * and Dialog.BUTTON_POSITIVE; it does not dismiss the dialog itself.
 */
package daldenex.android.lib.fm.upgrade;

import android.app.Dialog;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final UpgradeDialog dialog;
    final DialogBuilder outer;

    PositiveClickListener(DialogBuilder outer, UpgradeDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        outer.positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
    }
}
