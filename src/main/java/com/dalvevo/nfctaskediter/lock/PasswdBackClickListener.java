/*
 * Click handler for the password-setting screen's back control; it just calls the activity's
 * onBackPressed.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.View;

class PasswdBackClickListener implements View.OnClickListener {
    final EditLkPasswdSetActivity activity;

    PasswdBackClickListener(EditLkPasswdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
