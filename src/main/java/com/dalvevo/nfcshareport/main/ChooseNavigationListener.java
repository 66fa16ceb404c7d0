/*
 * Click handler for ChooseActivity that returns the user to the editor matching the activity's
 * mChooseFrom value. The Intent is built from the static ChooseActivity.mContext and started
 * through the held activity.
 */
package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

/**
 * 根据来源返回对应的编辑页面
 */
class ChooseNavigationListener implements View.OnClickListener {
    final ChooseActivity activity;

    ChooseNavigationListener(ChooseActivity paramChooseActivity) {
        this.activity = paramChooseActivity;
    }

    /**
     * Only mChooseFrom 1 and 3 navigate, and other values do nothing. CLEAR_TOP clears
     * activities above an existing editor.
     */
    public void onClick(View paramView) {
        Intent localIntent;
        if (this.activity.mChooseFrom == 1) {
            localIntent = new Intent(ChooseActivity.mContext, VcardActivity1.class);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The Intent's context comes from the static ChooseActivity.mContext, so that field
            // must be set before any click reaches this branch or the one below.
            this.activity.startActivity(localIntent);
        } else if (this.activity.mChooseFrom == 3) {
            localIntent = new Intent(ChooseActivity.mContext, SmsActivity1.class);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(localIntent);
        }
    }
}
