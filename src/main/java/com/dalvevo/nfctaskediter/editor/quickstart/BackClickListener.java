package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

// Leaves EditQS02Activity, unchecking the contextual button when opened from there
class BackClickListener implements View.OnClickListener {
    final EditQS02Activity activity;

    BackClickListener(EditQS02Activity act) { activity = act; }

    @Override
    public void onClick(View v) {
        // Only caller 2 has a button to reset; caller 1 just goes back.
        if (activity.nFromQSorCT == 1) {
            // do nothing
        } else if (activity.nFromQSorCT == 2) {
            ContextualActivity.setBtnUncheck(15);
        }
        activity.onBackPressed();
    }
}
