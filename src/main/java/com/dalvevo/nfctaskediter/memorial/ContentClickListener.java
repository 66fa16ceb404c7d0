/*
 * Passes a click on a notebook row's content view to the adapter's listener as
 * onINoteBookListContent, with the row position, title and content captured when the row was
 * bound.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;

class ContentClickListener implements View.OnClickListener
{
	final NoteBookListAdapter adapter;
	final int position;
	final String title;
	final String content;

	ContentClickListener(NoteBookListAdapter adapter, int position,String title,String content)
	{
		this.adapter = adapter;
		this.position = position;
		this.title=title;
		this.content=content;
	}
	@Override
	public void onClick(View v)
	{
		adapter.listener.onINoteBookListContent(position,title,content);
	}
}
