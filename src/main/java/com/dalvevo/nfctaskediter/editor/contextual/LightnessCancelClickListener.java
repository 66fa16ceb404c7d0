/*
 * Cancel handler of the lightness editor. It clears switch slot 5, the same slot its confirm
 * handler labels, before going back, and leaves the profile untouched.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class LightnessCancelClickListener implements View.OnClickListener {
    final EditCTLightnessActivity activity;

    LightnessCancelClickListener(EditCTLightnessActivity editct_activity) {
        activity = editct_activity;
    }

    @Override
    public void onClick(View v) {
        // 状态复位后,返回情景页面
        ContextualActivity.setBtnUncheck(5);
        activity.onBackPressed();
    }
}
