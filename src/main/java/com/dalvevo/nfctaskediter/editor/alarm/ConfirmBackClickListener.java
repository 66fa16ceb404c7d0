/*
 * Click handler that closes the confirm screen at once through onBackPressed, with no check and no
 * toast.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

class ConfirmBackClickListener implements View.OnClickListener
{
	final EditALConfirmActivity activity;
	
	ConfirmBackClickListener (EditALConfirmActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
 	 {
		activity.onBackPressed ();  // 返回 
	 }
}
