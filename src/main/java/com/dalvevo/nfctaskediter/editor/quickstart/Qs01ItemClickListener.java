/*
 * Handles a tap on a row of the app list popup. It reads the QuickStartItem at that position from
 * activity.mlistAppInfo and stores its label as appName and its subtitle as appPackage. It then
 * shows the name in the given TextView and dismisses the popup.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class Qs01ItemClickListener implements AdapterView.OnItemClickListener {

    final TextView label;
    final EditQS01Activity activity;

    Qs01ItemClickListener(EditQS01Activity activity, TextView textView) {
        this.activity = activity;
        this.label = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mlistAppInfo directly, so the popup's adapter must list the same
        // items in the same order.
        activity.appName = ((QuickStartItem) activity.mlistAppInfo.get(position)).getLabel();
        activity.appPackage = ((QuickStartItem) activity.mlistAppInfo.get(position)).getSubtitle();
        this.label.setText(activity.appName);
        activity.popupWindow.dismiss();
        activity.popupWindow = null;
    }
}
