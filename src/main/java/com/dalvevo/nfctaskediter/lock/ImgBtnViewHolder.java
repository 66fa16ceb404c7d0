/*
 * Holds one ImgBtnViewOne row view together with the UnlockAppAdapter that created the holder.
 */
package com.dalvevo.nfctaskediter.lock;

import com.dalvevo.nfctaskediter.ui.ImgBtnViewOne;

public class ImgBtnViewHolder {

	public ImgBtnViewOne view;
	final UnlockAppAdapter parent;

	public ImgBtnViewHolder(UnlockAppAdapter unlockappadapter) {
		parent = unlockappadapter;
	}
}
