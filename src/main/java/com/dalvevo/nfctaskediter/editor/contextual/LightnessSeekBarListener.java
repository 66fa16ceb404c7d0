/*
 * Copies every slider progress change into intSeekBar and logs it; fromUser is not checked, so any
 * source counts. The confirm handler later stores that number as entry data and shows it with a
 * percent sign.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.widget.SeekBar;

import daldenex.android.lib.log.LogUtil;

class LightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditCTLightnessActivity activity;

    LightnessSeekBarListener(EditCTLightnessActivity editct_activity) {
        activity = editct_activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        activity.intSeekBar = progress;
        LogUtil.info("daldenex/nfc", EditCTLightnessActivity.TAG_ASSIST
                + "intSeekBar=" + activity.intSeekBar);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }
}
