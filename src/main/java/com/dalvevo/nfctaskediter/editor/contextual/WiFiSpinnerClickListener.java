/*
 * Opening handler for the generic editor's drop-down. When the list has items, it applies the
 * pull-down background to the anchor layout; it then asks the activity to show the popup in every
 * case.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;

import com.obnonix.nail.R;

class WiFiSpinnerClickListener implements View.OnClickListener
{
    final EditCTWiFiActivity activity;

    WiFiSpinnerClickListener(EditCTWiFiActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (this.activity.list.size() > 0)
            this.activity.spinnerlayout.setBackgroundResource(R.drawable.select_pull_down);
        this.activity.showWindow(this.activity.adapter, this.activity.spinnerlayout, this.activity.mSpinnerTextView);
    }
}
