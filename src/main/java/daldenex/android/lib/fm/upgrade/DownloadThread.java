/*
 * Background thread that runs the manager's APK download when started and reports failures through
 * the manager's handler, which turns them into error toasts.
 */
package daldenex.android.lib.fm.upgrade;

import daldenex.android.lib.log.LogUtil;

class DownloadThread extends Thread {
    DownloadThread(UpgradeManager upgradeManager) {
        super();
        controller = upgradeManager;
    }

    public void run() {
        try {
            // A null result is treated as failure to create the local file and is reported as
            // message 3.
            if (controller.downloadApk(controller.apkUrl, controller.apkFileName) == null) {
                LogUtil.error("upgradelib/lib", UpgradeManager.TAG + "download faild:create file err");
                controller.handler.sendEmptyMessage(3);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogUtil.error("upgradelib/lib", UpgradeManager.TAG + "download faild:download err");
            // Any exception during the download becomes message 4, so the user sees a different
            // error than for file creation.
            controller.handler.sendEmptyMessage(4);
        }
    }

    final UpgradeManager controller;
}
