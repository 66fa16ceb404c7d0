/*
 * Switches back to the image option: it shows the image layout, rebuilds it through initBgUI, and
 * clears bCheckCustom so that confirm checks the chosen media.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

class BgDefaultClickListener implements View.OnClickListener
{
	final EditALBgSetActivity activity;
	
	BgDefaultClickListener (EditALBgSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
 	 {
		// 选择显示图片
		activity.mTextView.setVisibility(View.GONE);
		activity.llBgLayout.setVisibility(View.VISIBLE);

		activity.initBgUI();
		activity.bCheckCustom = false;
	 }
}
