/*
 * Handles UpgradeCheckRunnable's result codes on the thread where DrawerView created this handler.
 * Only code 1 acts: it stops UpgradeService and shows an UpgradeManager built from DrawerView's
 * static tip text, server version and APK URL; other codes get only the default handling.
 */
package com.obnonix.nail;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import daldenex.android.lib.fm.upgrade.UpgradeManager;
import daldenex.android.lib.fm.upgrade.UpgradeService;

class UpgradeHandler extends Handler {
    final DrawerView drawer;
    UpgradeHandler(DrawerView drawer){
        super();
        this.drawer = drawer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                drawer.activity.stopService(new Intent(drawer.activity, UpgradeService.class));
                new UpgradeManager(drawer.activity, DrawerView.upgradeName, DrawerView.serverVersion, DrawerView.upgradeUrl).show();
                break;
        }
        super.handleMessage(msg);
    }
}
