/*
 * Runnable that replaces activity.mlistAppInfo with the launcher activities that AppUtils returns.
 * Only after that does it send message 1 to activity.mHandler, so the handler sees the finished
 * list.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;

import java.util.ArrayList;

class Qs01LoadAppsRunnable implements Runnable {

    final EditQS01Activity activity;

    Qs01LoadAppsRunnable(EditQS01Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mlistAppInfo == null) {
            activity.mlistAppInfo = new ArrayList();
        }
        activity.mlistAppInfo = AppUtils.getLauncherActivities(activity.mContext);
        activity.mHandler.sendEmptyMessage(1);
    }
}
