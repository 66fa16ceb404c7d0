/*
 * Opens the app popup when the first spinner is clicked. mlistAppInfo must be non-null, and the
 * pull-down background is set only when that list has entries.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.obnonix.nail.R;

// onClick listener for the app spinner in EditQS02Activity
class AppSpinnerClickListener implements View.OnClickListener {
    final EditQS02Activity activity;
    AppSpinnerClickListener(EditQS02Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.mlistAppInfo.size() > 0) {
            activity.spinnerlayout1.setBackgroundResource(R.drawable.select_pull_down);
        }
        activity.showWindow1(activity.mAdapter1, activity.spinnerlayout1, activity.mSpinnerTextView1);
    }
}
