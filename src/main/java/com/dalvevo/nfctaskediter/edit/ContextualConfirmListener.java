/*
 * Confirm click for the contextual editor: opens EditQSConfirmActivity with a single extra,
 * "edit_to" set to "ContextualActivity", naming the screen it came from.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditQSConfirmActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class ContextualConfirmListener implements View.OnClickListener {
	final ContextualActivity activity;

	ContextualConfirmListener(ContextualActivity ecta) {
		this.activity = ecta;
	}
	
	@Override
	public void onClick(View v) {
		LogUtil.debug("appdev/nfc", ContextualActivity.TAG_ASSIST + "into setOnClickListener");
		
		// Uses the "edit_to" key, while the item listeners of the same screen send "ct_from" to
		// their editors.
		BasicNameValuePair param2Activity = new BasicNameValuePair("edit_to","ContextualActivity");	
		ActivityUtil.startActivity(activity, EditQSConfirmActivity.class, true, new BasicNameValuePair[] {param2Activity });
	}
}
