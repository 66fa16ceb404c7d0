/*
 * Click handler that passes an image tap straight to the activity's imgClick method.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.View;

class BgImageClickListener implements View.OnClickListener {
    final EditLkBgSetActivity activity;

    BgImageClickListener(EditLkBgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imgClick();
    }
}
