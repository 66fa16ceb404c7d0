/*
 * Background task that replaces the editor's app list with the launcher activities found through
 * the editor's context. It then sends message 0 to the editor's handler.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;

import java.util.ArrayList;

// Runnable that loads the app list and notifies the activity's handler
class AppListLoader implements Runnable {
    final EditQS02Activity activity;

    AppListLoader(EditQS02Activity act) { activity = act; }

    @Override
    public void run() {
        if (activity.mlistAppInfo == null)
            activity.mlistAppInfo = new ArrayList();
        activity.mlistAppInfo = AppUtils.getLauncherActivities(activity.mContext);
        activity.mHandler.sendEmptyMessage(0);
    }
}
