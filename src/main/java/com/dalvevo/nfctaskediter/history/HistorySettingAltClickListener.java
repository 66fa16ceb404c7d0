/*
 * Click listener holding a HistorySettingActivity; its onClick body is empty, so clicks have no
 * effect.
 */
package com.dalvevo.nfctaskediter.history;

import android.view.View;

class HistorySettingAltClickListener implements View.OnClickListener {
    final HistorySettingActivity activity;

    HistorySettingAltClickListener(HistorySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    }
    
}
