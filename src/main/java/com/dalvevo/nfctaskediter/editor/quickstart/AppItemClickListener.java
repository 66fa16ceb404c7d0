/*
 * Handles a tap in the app popup. It records the chosen app's label and package on the editor,
 * shows the label, closes the popup, and then passes the package to loadData2.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

// onItemClick listener for the app spinner popup window
class AppItemClickListener implements AdapterView.OnItemClickListener {
    final EditQS02Activity activity;
    final TextView textView;

    AppItemClickListener(EditQS02Activity act, TextView textView) {
        activity = act;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.appName = activity.mlistAppInfo.get(position).getLabel();
        activity.appPackage = activity.mlistAppInfo.get(position).getSubtitle();
        textView.setText(activity.appName);
        activity.popupWindow1.dismiss();
        // The popup reference is cleared after dismissal, so later code cannot reach the closed
        // window through this field.
        activity.popupWindow1 = null;
        LogUtil.debug("appdev/nfc", activity.TAG_ASSIST + "appName=" + activity.appName + ",appPackage=" + activity.appPackage);
        activity.loadData2(activity.appPackage);
    }
}
