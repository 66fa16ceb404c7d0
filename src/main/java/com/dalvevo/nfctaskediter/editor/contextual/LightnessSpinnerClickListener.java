/*
 * Opening handler for the mode drop-down. When the list has items, it gives the anchor layout the
 * pull-down background; it then asks the activity to show the popup with its adapter and text view
 * in every case.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;

import com.obnonix.nail.R;

class LightnessSpinnerClickListener implements View.OnClickListener {
    final EditCTLightnessActivity activity;

    LightnessSpinnerClickListener(EditCTLightnessActivity editct_activity) {
        activity = editct_activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.list.size() > 0) {
            activity.spinnerlayout
                    .setBackgroundResource(R.drawable.select_pull_down);
        }
        activity.showWindow(activity.adapter, activity.spinnerlayout,
                activity.mSpinnerTextView);
    }
}
