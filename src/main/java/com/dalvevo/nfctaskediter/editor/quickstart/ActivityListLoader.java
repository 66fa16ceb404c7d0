/*
 * Background task that replaces the editor's activity list with the activities of one package. It
 * then signals completion by sending message 1 to the editor's handler.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.content.pm.PackageManager;

import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;
import daldenex.android.lib.log.LogUtil;

import java.util.ArrayList;

// Runnable that loads the activity list of a package and notifies the activity's handler
class ActivityListLoader implements Runnable {
    final EditQS02Activity activity;
    final String packageName;

    ActivityListLoader(EditQS02Activity act, String pkg) {
        activity = act;
        packageName = pkg;
    }

    @Override
    public void run() {
        // Guarantees a non-null list even when the lookup below fails, because a
        // NameNotFoundException leaves this field untouched.
        if (activity.mlistActivityInfo == null) {
            activity.mlistActivityInfo = new ArrayList();
        }
        try {
            this.activity.mlistActivityInfo = AppUtils.getActivityList(this.activity.mContext, this.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("appdev/nfc", this.activity.TAG_ASSIST + "loadData2...");
            e.printStackTrace();
        }
        // Sent after both success and failure, so the handler always receives message 1.
        this.activity.mHandler.sendEmptyMessage(1);
    }
}
