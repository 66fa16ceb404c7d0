/*
 * When the popup window closes, this listener sets the background of the anchor view given at
 * construction back to the select_pull_down drawable.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import com.obnonix.nail.R;

class SpinnerDismissListener implements android.widget.PopupWindow.OnDismissListener {

	final EditALRepeatSetActivity activity;

	final View anchorView;

    SpinnerDismissListener(EditALRepeatSetActivity activity,View v)
    {
        this.activity = activity;
        anchorView = v;
    }

    @Override
    public void onDismiss()
    {
    	anchorView.setBackgroundResource(R.drawable.select_pull_down);
    }

}
