/*
 * Popup dismiss callback that sets the background of the view given at construction back to the
 * select_pull_down drawable.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;
import android.widget.PopupWindow;

import com.obnonix.nail.R;

class Qs01PopupDismissListener implements PopupWindow.OnDismissListener {

    final View anchorView;
    final EditQS01Activity activity;

    Qs01PopupDismissListener(EditQS01Activity activity, View view) {
        this.activity = activity;
        this.anchorView = view;
    }

    @Override
    public void onDismiss() {
        this.anchorView.setBackgroundResource(R.drawable.select_pull_down);
    }
}
