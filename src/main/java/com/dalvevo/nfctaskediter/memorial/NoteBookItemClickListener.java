/*
 * Handles a tap on a notebook list item by reading the ViewHolder that NoteBookListAdapter stored
 * as the row view's tag.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

class NoteBookItemClickListener implements AdapterView.OnItemClickListener {
	final NoteBookListActivity activity;

	NoteBookItemClickListener(NoteBookListActivity act)
	{
		activity = act;
	}

	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ViewHolder holder = (ViewHolder) view.getTag();
	}
}
