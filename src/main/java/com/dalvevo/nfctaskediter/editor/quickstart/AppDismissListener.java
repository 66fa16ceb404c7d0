/*
 * Resets the app spinner's anchor view to its pull-down background whenever the attached popup
 * window is dismissed, including dismissals caused by item selection.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;
import android.widget.PopupWindow;

import com.obnonix.nail.R;

// onDismiss listener for a spinner popup window
class AppDismissListener implements PopupWindow.OnDismissListener {
    final EditQS02Activity activity;
    final View anchorView;

    AppDismissListener(EditQS02Activity act, View v) {
        activity = act;
        anchorView = v;
    }

    @Override
    public void onDismiss() {
        anchorView.setBackgroundResource(R.drawable.select_pull_down);
    }
}
