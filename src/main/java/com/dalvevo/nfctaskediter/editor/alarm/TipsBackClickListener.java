/*
 * Click handler that closes the tips screen through onBackPressed and changes nothing else.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

class TipsBackClickListener implements View.OnClickListener
{
	final EditALTipsShowActivity activity;
	
	TipsBackClickListener (EditALTipsShowActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
 	 {
		 activity.onBackPressed ();  // 返回 
	 }
}
