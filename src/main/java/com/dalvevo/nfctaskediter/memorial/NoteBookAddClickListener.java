/*
 * Handler for the floating add button on the notebook list: it logs the tap and starts the
 * add-memo screen, passing "NoteBookListActivity" as the mm_from source marker.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class NoteBookAddClickListener implements View.OnClickListener 
{
	final NoteBookListActivity activity;

	NoteBookAddClickListener(NoteBookListActivity noteBookListActivity) 
	{
		activity = noteBookListActivity;
	}

	@Override
	public void onClick(View v) 
	{
		LogUtil.info("devtag/nfc", NoteBookListActivity.TAG_ASSIST + "into " + "setOnClickListener");
		ActivityUtil.startActivity(activity, EditMMAddActivity.class, true, new BasicNameValuePair("mm_from", "NoteBookListActivity"));
	}
}
