/*
 * Holds a notebook row's view and the title, content and switch state last bound to it.
 */
package com.dalvevo.nfctaskediter.memorial;

import com.dalvevo.nfctaskediter.ui.ImgBtnBtnView;

public class ViewHolder
{
	public ImgBtnBtnView itemView;

	public String title;
	public String content;
	public int    switchState;
	public ViewHolder()
	{
		
	}


}
