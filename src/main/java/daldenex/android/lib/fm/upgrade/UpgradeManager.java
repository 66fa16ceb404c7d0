/*
 * Runs the in-app update flow for one apk URL. show opens a prompt that cannot be cancelled by
 * back or outside touches, with listener objects built from this manager; showProgressDialog
 * builds a dialog around a progress bar and text, then starts a DownloadThread given this manager.
 * downloadApk streams the URL into the app's files directory as UpdateRelease.apk, keeping the
 * percentage in progress, posting empty messages to an UpgradeHandler built with this manager, and
 * stopping once cancelled is true. installApk opens that same file with the system installer
 * intent.
 */
package daldenex.android.lib.fm.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import daldenex.android.lib.IdRes;
import daldenex.android.lib.LayoutRes;
import daldenex.android.lib.StringRes;
import daldenex.android.lib.log.LogUtil;

public class UpgradeManager {

    static final String TAG = "[" + UpgradeManager.class.getSimpleName() + "]";
    private String tips = "";
    String apkUrl = "";
    private static int timeout = 5000;
    private String version = "";
    Handler handler;
    Dialog progressDialog;
    ProgressBar progressBar;
    TextView progressText;
    Context context;
    String apkFileName = null;
    int progress = 0;
    boolean cancelled = false;

    public UpgradeManager(Context ctx, String t, String v, String u) {
        handler = new UpgradeHandler(this);
        context = ctx;
        apkUrl = u;
        tips = t;
        version = v;
    }

    /**
     * Returns null when the connection or its input stream cannot be opened; otherwise copies the
     * body in 1024-byte reads, with the 5000 ms connect and read timeouts, until end of stream or
     * cancellation.
     */
    final File downloadApk(String url, String apkFileName) throws IOException {
        File file = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        URL mURL = new URL(url);
        int length;
        try {
            conn = (HttpURLConnection) mURL.openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            // getContentLength gives -1 when no length is sent, and the length > 0 check below
            // then leaves progress at its earlier value.
            length = conn.getContentLength();
            LogUtil.debug("demo/lib", TAG + "the apk filelength = " + length);
        } catch (Exception e) {
            if (conn != null) {
                conn.disconnect();
            }
            return file;
        }
        try {
            is = conn.getInputStream();
        } catch (Exception e) {
            conn.disconnect();
            return file;
        }
        try {
            // Fixed name in the app's private files directory; installApk looks for exactly this
            // name under getFilesDir.
            fos = context.openFileOutput("UpdateRelease.apk", Context.MODE_WORLD_READABLE);
            byte[] buffer = new byte[1024];
            int len = 0;
            int total = 0;
            while (true) {
                len = is.read(buffer);
                total += len;
                LogUtil.debug("demo/lib", TAG + "total = " + total);
                if (length > 0) {
                    // Multiplying by 1.0 keeps the division in floating point: 51200 of 204800
                    // bytes gives 25, where integer division would give 0 until the end.
                    progress = (int) (1.0 * total / length * 100);
                }
                LogUtil.debug("demo/lib", TAG + "progress = " + progress);
                // 1: 进度更新, 2: 下载完成
                handler.sendEmptyMessage(1);
                // The progress message is posted before this check, so at end of stream message 1
                // goes out just before message 2.
                if (len <= 0) {
                    handler.sendEmptyMessage(2);
                    break;
                }
                fos.write(buffer, 0, len);
                // Checked only after a buffer is written; a cancel leaves the loop without posting
                // message 2, and the stream is still flushed and closed.
                if (cancelled) {
                    break;
                }
            }
            fos.flush();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } finally {
                try {
                    is.close();
                } finally {
                    conn.disconnect();
                }
            }
        }
        file = new File("UpdateRelease.apk");
        return file;
    }

    private void startDownloadThread(String url, String apkFileName) {
        new DownloadThread(this).start();
    }

    private void startDownload() {
        startDownloadThread(apkUrl, apkFileName);
    }

    final void installApk() {
        String apkFile = context.getFilesDir() + "/UpdateRelease.apk";
        File apkfile = new File(apkFile);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    final void showProgressDialog() {
        DialogBuilder dlgbuilder = new DialogBuilder(context);
        dlgbuilder.setTitle(context.getString(StringRes.tips));
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.dialog_up_dl_progress, null);
        // Kept in fields before the view becomes dialog content, so code holding this manager can
        // update them during the download.
        progressBar = (ProgressBar) view.findViewById(IdRes.progress);
        progressText = (TextView) view.findViewById(IdRes.textview);
        dlgbuilder.setContentView(view);
        dlgbuilder.setNegativeButton(context.getString(StringRes.cancel),
                new CancelClickListener(this));
        dlgbuilder.setPositiveButton(context.getString(StringRes.run_back),
                new ConfirmDismissListener(this));

        progressDialog = dlgbuilder.create(LayoutRes.custom_dialog_layout);
        // Outside touches cannot close the dialog while downloading, and the download starts only
        // after it is shown.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        startDownload();
    }

    private void showUpgradeDialog() {
        UpgradeDialogBuilder builder = new UpgradeDialogBuilder(context);
        builder.setMessage(context.getString(StringRes.tips))
               .setSecondaryMessage(context.getString(StringRes.upgrade_notice))
                .setNegativeButton(context.getString(StringRes.later),
                     new DismissOnlyListener(this))
                .setPositiveButton(context.getString(StringRes.upgrade),
                     new StartUpgradeClickListener(this));
        Dialog dialog = builder.create();
        // With both cancel paths off, back and outside touches leave the prompt open until a
        // button or code closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void show() {
        showUpgradeDialog();
    }
}
