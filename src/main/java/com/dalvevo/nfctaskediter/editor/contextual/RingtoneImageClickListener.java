/*
 * Forwards taps on the ringtone editor's image to the activity's imgClick method. It holds no
 * state of its own.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.view.View.OnClickListener;

class RingtoneImageClickListener implements OnClickListener{
    final EditCTRingtoneActivity activity;
    RingtoneImageClickListener(EditCTRingtoneActivity activity){
        this.activity=activity;
    }

    public void onClick(View v) {
        activity.imgClick();// 调用界面的点击方法
    }

}
