/*
 * Dialog button handler whose only action is dismissing the clicked dialog, leaving all upgrade
 * manager state unchanged.
 */
package daldenex.android.lib.fm.upgrade;

import android.content.DialogInterface;

class ConfirmDismissListener implements android.content.DialogInterface.OnClickListener {
    ConfirmDismissListener(UpgradeManager upgradeManager) {
        controller = upgradeManager;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final UpgradeManager controller;
}
