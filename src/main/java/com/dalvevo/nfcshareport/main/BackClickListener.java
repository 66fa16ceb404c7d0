/*
 * Click listener that makes a view act like the system Back key by calling onBackPressed on the
 * VcardActivity1 it holds.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final VcardActivity1 activity;

    BackClickListener(VcardActivity1 paramActivity) {
        this.activity = paramActivity;
    }

    public void onClick(View paramView) {
        this.activity.onBackPressed();
    }
}
