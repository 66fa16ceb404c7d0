/*
 * Opens EditQSConfirmActivity from ContextualActivity on each click, after logging under the
 * taskeditor/nfc tag with the TAG_ASSIST prefix.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditQSConfirmActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class ConfirmQuickSettingsListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	ConfirmQuickSettingsListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtil.log("taskeditor/nfc", ContextualActivity.TAG_ASSIST + "into setOnClickListener");

		// Unlike the toggle listeners, this sends edit_to rather than ct_from, and it reads or
		// changes no checkbox or profile state.
		BasicNameValuePair pair = new BasicNameValuePair("edit_to", "ContextualActivity");
		ActivityUtil.startActivity(activity, EditQSConfirmActivity.class,true,pair);
	}
}
