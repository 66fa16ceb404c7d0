/*
 * Cancel button handler for EditQS08Activity. When nFromQSorCT is 2, it unchecks button 13 in
 * ContextualActivity. It then always leaves the screen through onBackPressed.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class Qs08CancelClickListener implements View.OnClickListener {

    final EditQS08Activity activity;

    Qs08CancelClickListener(EditQS08Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.nFromQSorCT != 1 && activity.nFromQSorCT == 2) {
            ContextualActivity.setBtnUncheck(13);
        }
        activity.onBackPressed();
    }
}
