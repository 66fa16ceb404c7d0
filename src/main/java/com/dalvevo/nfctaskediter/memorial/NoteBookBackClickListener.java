/*
 * Makes a click on the bound view act like a back press on the notebook list activity.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;

class NoteBookBackClickListener implements View.OnClickListener
{
	final NoteBookListActivity activity;

	NoteBookBackClickListener(NoteBookListActivity act)
	{
		activity = act;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
