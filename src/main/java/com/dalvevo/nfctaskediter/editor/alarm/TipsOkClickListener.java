/*
 * Handles the Yes button of the tips screen by closing it through onBackPressed; it changes no
 * alarm state.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

class TipsOkClickListener implements android.view.View.OnClickListener {

	final EditALTipsShowActivity activity;

    TipsOkClickListener(EditALTipsShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
	public void onClick(View v)
    {
    	activity.onBackPressed();
    }

}
