/*
 * Opens NoteBookActivity from the edit main screen, sending "edit_to" = "EditMainActivity" as the
 * caller's name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - note book */
class EditMainNoteBookListener implements View.OnClickListener {
	final EditMainActivity emta;

	EditMainNoteBookListener(EditMainActivity emta) {
		this.emta = emta;
		}
	
	@Override
	public void onClick(View v) {
		// Same pair as the other edit main listeners; only the NoteBookActivity target differs.
		BasicNameValuePair param2NBActivity = new BasicNameValuePair("edit_to",
				"EditMainActivity");
		ActivityUtil.startActivity(emta, NoteBookActivity.class, true,
				new BasicNameValuePair[] { param2NBActivity });
	}
}
