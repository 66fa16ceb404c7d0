/*
 * Opens the activity popup when the second spinner is clicked, passing the adapter, anchor layout
 * and text view that showWindow2 needs.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

// OnClick listener for Activity spinner
class ActivitySpinnerClickListener implements View.OnClickListener {
    final EditQS02Activity activity;

    ActivitySpinnerClickListener(EditQS02Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        LogUtil.debug("appdev/nfc", activity.TAG_ASSIST + "setOnClickListener");
        // mlistActivityInfo must already be non-null here. The pull-down background is set only
        // when the list has entries.
        if (activity.mlistActivityInfo.size() > 0) {
            activity.spinnerlayout2.setBackgroundResource(R.drawable.select_pull_down);
        }
        activity.showWindow2(activity.mAdapter2, activity.spinnerlayout2, activity.mSpinnerTextView2);
    }
}
