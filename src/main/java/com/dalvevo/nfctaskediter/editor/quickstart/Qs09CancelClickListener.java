/*
 * Cancel button handler for EditQS09Activity. When nFromQSorCT is 2, it unchecks button 20 in
 * ContextualActivity. It then always calls onBackPressed.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class Qs09CancelClickListener implements View.OnClickListener {

    final EditQS09Activity activity;

    Qs09CancelClickListener(EditQS09Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.nFromQSorCT != 1 && activity.nFromQSorCT == 2) {
            ContextualActivity.setBtnUncheck(20);
        }
        activity.onBackPressed();
    }
}
