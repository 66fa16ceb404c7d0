/*
 * Switches the background screen to its no-image option: it hides the image layout, shows the text
 * view, sets the tips61 label with no media string, and sets bCheckCustom so the confirm listener
 * takes its custom path.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import com.obnonix.nail.R;

class BgCustomClickListener implements View.OnClickListener
{
	final EditALBgSetActivity activity;
	
	BgCustomClickListener (EditALBgSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
 	 {
		//选择不显示图片或者自定义
		activity.llBgLayout.setVisibility(View.GONE);
		activity.mTextView.setVisibility(View.VISIBLE);
			
		activity.mediaName = activity.getString(R.string.edit_al_tips61);
		activity.mediaSring = null;
			
		activity.bCheckCustom = true;
	 }
}
