/*
 * Message handler that applies download progress and outcome codes to the upgrade manager's UI.
 * Code 1 updates the progress bar and percentage label, 2 closes the progress dialog and installs
 * the APK, and 3 and 4 close it and show a download error toast. Other codes are ignored.
 */
package daldenex.android.lib.fm.upgrade;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import daldenex.android.lib.StringRes;
import daldenex.android.lib.log.LogUtil;

class UpgradeHandler extends Handler {
    UpgradeHandler(UpgradeManager upgradeManager) {
        // The no-argument Handler constructor binds to the constructing thread's Looper, so these
        // UI updates run there even when they are sent from the download thread.
        super();
        controller = upgradeManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (controller.progressBar != null) {
                controller.progressBar.setProgress(controller.progress);
                LogUtil.info("upgradelib/lib", UpgradeManager.TAG + "upgrade,progress = " + controller.progress);
                controller.progressText.setText(controller.progress + "%");
            }

            break;
        case 2:
            controller.progressDialog.dismiss();
            controller.installApk();
            break;
        case 3:
            controller.progressDialog.dismiss();
            Toast.makeText(controller.context, controller.context.getString(StringRes.download_err1),
                    Toast.LENGTH_LONG).show();
            break;
        case 4:
            controller.progressDialog.dismiss();
            Toast.makeText(controller.context, controller.context.getString(StringRes.download_err2),
                    Toast.LENGTH_LONG).show();
            break;
        }
    }

    final UpgradeManager controller;
}
