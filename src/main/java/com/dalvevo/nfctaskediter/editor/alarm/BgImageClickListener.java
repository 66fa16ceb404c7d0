/*
 * Passes a click on a background image to the activity's imgClick, which holds the selection
 * logic.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

class BgImageClickListener implements View.OnClickListener
{
	final EditALBgSetActivity activity;
	
	BgImageClickListener (EditALBgSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
 	 {
		activity.imgClick();
	 }
}
