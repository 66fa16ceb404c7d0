/*
 * Dialog button handler that closes the clicked dialog, then sets the shared upgrade manager's
 * cancelled flag so its state records that the user backed out.
 */
package daldenex.android.lib.fm.upgrade;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    CancelClickListener(UpgradeManager upgradeManager) {
        controller = upgradeManager;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.cancelled = true;
    }

    final UpgradeManager controller;
}
