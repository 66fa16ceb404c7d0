/*
 * Opens the popup list through activity.showWindow, passing the shared adapter, the spinner layout
 * and its label. The spinner background is set to select_pull_down only when mlistAppInfo holds at
 * least one entry, which also requires that list to be non-null.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.obnonix.nail.R;

class Qs01SpinnerClickListener implements View.OnClickListener {

    final EditQS01Activity activity;

    Qs01SpinnerClickListener(EditQS01Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mlistAppInfo.size() > 0) {
            activity.spinnerlayout.setBackgroundResource(R.drawable.select_pull_down);
        }
        activity.showWindow(activity.mAdapter, activity.spinnerlayout, activity.mSpinnerTextView);
    }
}
