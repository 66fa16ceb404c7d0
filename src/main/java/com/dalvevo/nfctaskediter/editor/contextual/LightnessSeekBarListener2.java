/*
 * Tracks the brightness seek bar. Each progress change is copied into the activity's intSeekBar,
 * which the save listener later puts after the "|" in the stored string.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import daldenex.android.lib.log.LogUtil;

class LightnessSeekBarListener2 implements OnSeekBarChangeListener{
    final EditCTLightnessActivity2 activity;
    LightnessSeekBarListener2(EditCTLightnessActivity2 activity){
        this.activity=activity;
    }
    public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
        // The value is stored whether the change came from the user or from code, because the
        // third argument is ignored.
        activity.intSeekBar=arg1;
        LogUtil.log("appdev/nfc", EditCTLightnessActivity2.TAG_ASSIST+"intSeekBar="+activity.intSeekBar);
    }

    public void onStartTrackingTouch(SeekBar arg0) { }
    public void onStopTrackingTouch(SeekBar arg0) { }
}
