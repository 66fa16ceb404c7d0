/*
 * Handles the cancel button of the volume editor: it clears button slot 8 on ContextualActivity,
 * then leaves the editor.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.view.View.OnClickListener;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class VolumeCancelClickListener implements OnClickListener{
    final EditCTVolumeActivity activity;
    VolumeCancelClickListener(EditCTVolumeActivity activity){
        this.activity=activity;
    }
    public void onClick(View v) {
        // Clearing the slot first lets the caller show slot 8 as unchecked after return.
        ContextualActivity.setBtnUncheck(8);
        activity.onBackPressed();// 返回键效果
    }
}
