/*
 * Pastes the text from ContentUtil.getClipboardText into EditQS06Activity's edit text; a null
 * result leaves the current text unchanged.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.dalvevo.nfctaskediter.util.ContentUtil;

class PickQs06ClickListener implements View.OnClickListener {
	final EditQS06Activity activity;

	PickQs06ClickListener(EditQS06Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = ContentUtil.getClipboardText(activity);
		if (url != null)
			activity.mEditText.setText(url);
	}
}
