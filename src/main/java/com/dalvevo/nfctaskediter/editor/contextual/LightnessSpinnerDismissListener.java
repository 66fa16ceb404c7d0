/*
 * When a popup this listener is attached to closes, it puts the pull-down background back on the
 * anchor view given at construction.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.widget.PopupWindow;

import com.obnonix.nail.R;

class LightnessSpinnerDismissListener implements
        PopupWindow.OnDismissListener {
    final EditCTLightnessActivity activity;
    final View anchorView;

    LightnessSpinnerDismissListener(EditCTLightnessActivity editct_activity,
            View anchor) {
        activity = editct_activity;
        anchorView = anchor;
    }

    @Override
    public void onDismiss() {
        anchorView.setBackgroundResource(R.drawable.select_pull_down);
    }
}
