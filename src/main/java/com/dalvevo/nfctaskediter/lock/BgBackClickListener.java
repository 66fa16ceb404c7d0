/*
 * Click handler for the background-setting screen that leaves it by calling the activity's
 * onBackPressed.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.View;

class BgBackClickListener implements View.OnClickListener {
    final EditLkBgSetActivity activity;

    BgBackClickListener(EditLkBgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
