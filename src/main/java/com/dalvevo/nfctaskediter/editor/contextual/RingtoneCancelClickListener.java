/*
 * Handles the cancel button of the ringtone editor. It clears the button slot that matches the
 * editor's action flag, then leaves the editor as the back key would.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.view.View.OnClickListener;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class RingtoneCancelClickListener implements OnClickListener{
    final EditCTRingtoneActivity activity;
    RingtoneCancelClickListener(EditCTRingtoneActivity activity){
        this.activity=activity;
    }

    public void onClick(View v) {
        // A flag of 1 clears slot 9 and a flag of 2 clears slot 10; any other value clears nothing
        // but still leaves.
        switch(activity.bActionFlag){
            case 1:
                ContextualActivity.setBtnUncheck(9);
                break;
            case 2:
                ContextualActivity.setBtnUncheck(10);
                break;
        }

        activity.onBackPressed();/* 返回键效果 */
    }

}
