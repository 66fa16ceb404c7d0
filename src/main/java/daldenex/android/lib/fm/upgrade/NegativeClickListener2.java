/*
 * View click adapter that forwards a press on the custom layout's negative button to the builder's
 * DialogInterface listener, passing the dialog and BUTTON_NEGATIVE (-2).
 */
package daldenex.android.lib.fm.upgrade;

import android.view.View;

class NegativeClickListener2 implements android.view.View.OnClickListener {
    NegativeClickListener2(UpgradeDialogBuilder upgradedialogbuilder, UpgradeDialog2 upgradedialog2) {
        builder = upgradedialogbuilder;
        dialog = upgradedialog2;
    }

    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, -2);
    }

    final UpgradeDialogBuilder builder;
    final UpgradeDialog2 dialog;
}
