/*
 * Click handler for the password tips screen's back control, calling the activity's onBackPressed.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.View;

class TipsBackClickListener implements View.OnClickListener {
    final EditLkTipsShowActivity activity;

    TipsBackClickListener(EditLkTipsShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
