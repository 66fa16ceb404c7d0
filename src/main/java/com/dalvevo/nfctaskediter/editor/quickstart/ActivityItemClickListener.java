/*
 * Handles a tap in the activity popup. It copies the chosen entry's label, subtitle and
 * description into the editor's appName, appPackage and appActivity, shows the activity name, then
 * closes the popup.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

// onItemClick listener for Activity popup window
class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    final EditQS02Activity activity;
    final TextView textView;

    ActivityItemClickListener(EditQS02Activity act, TextView textView) {
        activity = act;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mlistActivityInfo directly, so the adapter must list the same entries
        // in the same order. appName is overwritten with the activity's label.
        activity.appName = activity.mlistActivityInfo.get(position).getLabel();
        activity.appPackage = activity.mlistActivityInfo.get(position).getSubtitle();
        activity.appActivity = activity.mlistActivityInfo.get(position).getDescription();
        textView.setText(activity.appActivity);
        activity.popupWindow2.dismiss();
        activity.popupWindow2 = null;
    }
}
