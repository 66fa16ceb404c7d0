/*
 * Button handler for dialogs that need no follow-up: pressing a button it is attached to just
 * dismisses that dialog.
 */
package daldenex.android.lib.fm.upgrade;

import android.content.DialogInterface;

class DismissOnlyListener implements android.content.DialogInterface.OnClickListener {
    DismissOnlyListener(UpgradeManager upgradeManager) {
        controller = upgradeManager;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final UpgradeManager controller;
}
