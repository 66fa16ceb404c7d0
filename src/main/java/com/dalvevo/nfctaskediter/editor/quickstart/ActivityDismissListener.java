/*
 * Restores the anchor view's pull-down background when its popup window is dismissed. PopupWindow
 * calls onDismiss both for programmatic dismiss() calls and for user-driven closes.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;
import android.widget.PopupWindow;

import com.obnonix.nail.R;

// onDismiss listener for a spinner popup window
class ActivityDismissListener implements PopupWindow.OnDismissListener {
    final EditQS02Activity activity;
    final View anchorView;

    ActivityDismissListener(EditQS02Activity act, View v) {
        activity = act;
        anchorView = v;
    }

    @Override
    public void onDismiss() {
        anchorView.setBackgroundResource(R.drawable.select_pull_down);
    }
}
