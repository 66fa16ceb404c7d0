/*
 * Tap handler for the ring editor's image. It calls RingtonePicker again so another ringtone can
 * be chosen after the one picked when the screen opened.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.ct.fun.RingtonePicker;

class RingtonePickClickListener implements android.view.View.OnClickListener {

	final EditALRingSetActivity activity;

    RingtonePickClickListener(EditALRingSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
	public void onClick(View v)
    {
    	RingtonePicker.pickRingtone(activity,activity.mContext);
    }

}
