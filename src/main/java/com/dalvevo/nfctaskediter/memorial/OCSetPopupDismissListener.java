/*
 * Dismiss handler for the popup of EditMMOCSetActivity: whenever the popup closes, whether through
 * an item tap or otherwise, it sets the given background view back to the select_pull_down
 * drawable.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;
import android.widget.PopupWindow;

import com.obnonix.nail.R;

class OCSetPopupDismissListener implements PopupWindow.OnDismissListener 
{
	final EditMMOCSetActivity activity;
	final View backgroundView;

	OCSetPopupDismissListener(EditMMOCSetActivity editmmocsetactivity, View viewbackground) 
	{
		activity = editmmocsetactivity;
		backgroundView = viewbackground;
	}

        @Override
        public void onDismiss()
        {
            backgroundView.setBackgroundResource(R.drawable.select_pull_down);
        }
}
