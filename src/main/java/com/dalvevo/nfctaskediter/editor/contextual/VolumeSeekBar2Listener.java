/*
 * Tracks the volume editor's second seek bar. Each progress change is copied into intSeekBar2,
 * which the save listener stores as the entry's value and shows in the second part of the label.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import daldenex.android.lib.log.LogUtil;

class VolumeSeekBar2Listener implements OnSeekBarChangeListener{
    final EditCTVolumeActivity activity;
    VolumeSeekBar2Listener(EditCTVolumeActivity activity){
        this.activity=activity;
    }
    public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
        // Every change is stored, including changes made by code, because the fromUser argument is
        // ignored.
        activity.intSeekBar2=arg1;
        LogUtil.log("appdev/nfc", EditCTVolumeActivity.TAG_ASSIST+"intSeekBar2="+activity.intSeekBar2);
    }

    public void onStartTrackingTouch(SeekBar arg0) { }
    public void onStopTrackingTouch(SeekBar arg0) { }
}
