/*
 * Passes a click on a row's delete view to the adapter's listener as onINoteBookListDel, with the
 * bound position and title.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;

class DeleteClickListener implements View.OnClickListener
{
	final NoteBookListAdapter adapter;
	final int position;
	final String title;

	DeleteClickListener(NoteBookListAdapter adapter, int position,String title)
	{
		this.adapter = adapter;
		this.position = position;
		this.title=title;
	}
	@Override
	public void onClick(View v)
	{
		adapter.listener.onINoteBookListDel(position,title);
	}
}
