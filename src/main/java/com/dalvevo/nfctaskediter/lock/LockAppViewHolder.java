/*
 * Holds one row's ImgBtnViewOne so LockAppAdapter can skip findViewById on recycled rows.
 */
package com.dalvevo.nfctaskediter.lock;

import com.dalvevo.nfctaskediter.ui.ImgBtnViewOne;

public class LockAppViewHolder {
	final LockAppAdapter adapter;

	public LockAppViewHolder(LockAppAdapter adapter) {
		this.adapter = adapter;
	}

	public ImgBtnViewOne itemView;
}
