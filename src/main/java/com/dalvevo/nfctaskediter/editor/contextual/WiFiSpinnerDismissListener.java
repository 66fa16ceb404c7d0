/*
 * When a popup this listener is attached to closes, it restores the pull-down background on the
 * anchor view given at construction.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.widget.PopupWindow;

import com.obnonix.nail.R;

class WiFiSpinnerDismissListener implements PopupWindow.OnDismissListener
{
    final EditCTWiFiActivity activity;
    final View anchorView;

    WiFiSpinnerDismissListener(EditCTWiFiActivity activity, View anchorView)
    {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void onDismiss()
    {
        this.anchorView.setBackgroundResource(R.drawable.select_pull_down);
    }
}
