/*
 * Handles the cancel button of the screen-brightness editor: it clears button slot 5 on
 * ContextualActivity and then leaves the editor.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.view.View.OnClickListener;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class LightnessCancelClickListener2 implements OnClickListener{
    final EditCTLightnessActivity2 activity;
    LightnessCancelClickListener2(EditCTLightnessActivity2 activity){
        this.activity=activity;
    }
    public void onClick(View v) {
        // The slot is cleared before leaving so that the caller sees slot 5 as unchecked.
        ContextualActivity.setBtnUncheck(5);
        activity.onBackPressed();/* 返回键效果 */
    }
}
