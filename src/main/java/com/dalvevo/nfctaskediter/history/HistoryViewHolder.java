/*
 * Per-row cache that HistoryAdapter keeps in a list row's tag: the row's image view plus its
 * history type and raw content.
 */
package com.dalvevo.nfctaskediter.history;

import com.dalvevo.nfctaskediter.ui.ImgBtnView;

public class HistoryViewHolder
{
	final HistoryAdapter adapter;	

	public HistoryViewHolder(HistoryAdapter adapter)
	{
		this.adapter = adapter;
	}
	public ImgBtnView imageView;
    public int type;//history_type 
    public String content;//history_content
}
