/*
 * Opens AlarmActivity from the edit main screen, passing "edit_to" = "EditMainActivity" as the
 * caller's name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

/* click event - alarm clock */
class EditMainAlarmListener implements View.OnClickListener {
	final EditMainActivity emta;

	EditMainAlarmListener(EditMainActivity emta) {
		this.emta = emta;
		}
	
	@Override
	public void onClick(View v) {
		// Every edit main listener sends this same pair; only the target class differs between
		// them.
		BasicNameValuePair param2AlarmActivity = new BasicNameValuePair("edit_to",
				"EditMainActivity");
		ActivityUtil.startActivity(emta, AlarmActivity.class, true,
				new BasicNameValuePair[] { param2AlarmActivity });
	}
}
