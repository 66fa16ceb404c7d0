/*
 * Click listener that forwards every click on its view to the HistoryActivity's onBackPressed.
 */
package com.dalvevo.nfctaskediter.history;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener {
    final HistoryActivity activity;

    HistoryBackClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
