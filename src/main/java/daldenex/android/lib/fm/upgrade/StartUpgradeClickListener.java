/*
 * Dialog button handler that accepts the upgrade: it dismisses the prompt first, then asks the
 * upgrade manager to show its progress dialog.
 */
package daldenex.android.lib.fm.upgrade;

import android.content.DialogInterface;

class StartUpgradeClickListener implements android.content.DialogInterface.OnClickListener {
    StartUpgradeClickListener(UpgradeManager upgradeManager) {
        controller = upgradeManager;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.showProgressDialog();
    }

    final UpgradeManager controller;
}
