/*
 * View click adapter that forwards a press on the custom layout's positive button to the builder's
 * DialogInterface listener, passing the dialog and BUTTON_POSITIVE (-1).
 */
package daldenex.android.lib.fm.upgrade;

import android.view.View;

class PositiveClickListener2 implements android.view.View.OnClickListener {
    PositiveClickListener2(UpgradeDialogBuilder upgradedialogbuilder, UpgradeDialog2 upgradedialog2) {
        builder = upgradedialogbuilder;
        dialog = upgradedialog2;
    }

    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, -1);
    }

    final UpgradeDialogBuilder builder;
    final UpgradeDialog2 dialog;
}
