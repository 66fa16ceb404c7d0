/*
 * Opens ContextualActivity from the edit main screen with "edit_to" = "EditMainActivity" as the
 * caller's name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - contextual setting */
class EditMainContextualListener implements View.OnClickListener {
	final EditMainActivity emta;

	EditMainContextualListener(EditMainActivity emta) {
		this.emta = emta;
		}
	
	@Override
	public void onClick(View v) {
		// The pair goes to ContextualActivity, not to QuickStartActivity, whatever its variable
		// name says.
		BasicNameValuePair param2QuickStart = new BasicNameValuePair(
				"edit_to", "EditMainActivity");
		ActivityUtil.startActivity(emta, ContextualActivity.class,
				true, new BasicNameValuePair[] { param2QuickStart });
	}	
}
