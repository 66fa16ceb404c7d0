/*
 * Background thread that polls the foreground app while the service's flag stays true and opens
 * the password screen when a locked package comes to the front. Each pass stores the foreground
 * package and its label on the service, passes over packages in stopAppsPacknames, and for
 * packages in lockPacknames fills pswdIntent with epa_from, pack_name and the UID from
 * findTheMatchUID before starting it. packName, labelName and uidString are shared with the
 * service and rewritten on every pass.
 */
package com.dalvevo.nfctaskediter.lock;

import android.text.TextUtils;

import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;

import daldenex.android.lib.ForegroundAppUtil;
import daldenex.android.lib.log.LogUtil;

class ForegroundWatcher extends Thread {
    final ServiceHandler handler;

    ForegroundWatcher(ServiceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // flag is read only at the top of each pass, so clearing it ends the thread after the
        // current pass and its sleep finish.
        while (handler.service.flag) {
            String[] packageAndClass = ForegroundAppUtil.getForegroundApp(handler.service.mContext);
            // A null or malformed result is skipped, and the lookup is tried again after the poll
            // interval.
            if (packageAndClass == null || packageAndClass.length != 2) {
                LogUtil.warn("appdev/nfc", WatchDogService.TAG_ASSIST + "return ...");
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    LogUtil.warn("appdev/nfc", WatchDogService.TAG_ASSIST + e);
                }
                continue;
            }
            handler.service.packName = packageAndClass[0];
            // An empty package name keeps the label from the previous pass.
            if (!TextUtils.isEmpty(handler.service.packName)) {
                handler.service.labelName = AppUtils.getAppLabel(handler.service.pm, handler.service.packName);
            }
            // Packages in stopAppsPacknames are polled again after a shorter 500 ms pause and
            // never open the lock screen, even when also listed in lockPacknames.
            if (handler.service.stopAppsPacknames.contains(handler.service.packName)) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    LogUtil.debug("appdev/nfc", WatchDogService.TAG_ASSIST + e);
                }
                continue;
            }
            if (handler.service.lockPacknames.contains(handler.service.packName)) {
                LogUtil.info("appdev/nfc", WatchDogService.TAG_ASSIST + "lockPacknames.contains,packname=" + handler.service.packName + ",labelName=" + handler.service.labelName);
                handler.service.uidString = handler.service.findTheMatchUID(handler.service.packName, handler.service.labelName);
                LogUtil.info("appdev/nfc", WatchDogService.TAG_ASSIST + "uidString=" + handler.service.uidString);
                handler.service.pswdIntent.putExtra("epa_from", "1");
                handler.service.pswdIntent.putExtra("pack_name", handler.service.packName);
                handler.service.pswdIntent.putExtra("uid_value", handler.service.uidString);
                handler.service.startActivity(handler.service.pswdIntent);
            }

            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                LogUtil.warn("appdev/nfc", WatchDogService.TAG_ASSIST + e);
            }
        }
    }
}
