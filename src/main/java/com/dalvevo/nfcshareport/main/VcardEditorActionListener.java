/*
 * Editor-action handler that copies the EditText's current text, untrimmed, into
 * AppSettings.shareText whenever the keyboard action key fires.
 */
package com.dalvevo.nfcshareport.main;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvevo.nfcshareport.config.AppSettings;

import daldenex.android.lib.log.LogUtil;

class VcardEditorActionListener implements TextView.OnEditorActionListener {
	
	final VcardActivity2 activity;
	final EditText text;
	
	VcardEditorActionListener(VcardActivity2 activity, EditText text){
		this.activity = activity;
		this.text = text;
	}

	@Override
	public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
		// Get the string from the EditText control
		AppSettings.shareText = text.getText()
				.toString();
		LogUtil.v("devlog/nfc", VcardActivity2.TAG_ASSIST
				+ "MyConstant.VCARD_ITEM_INPUT_VALUE="
				+ AppSettings.shareText);
		// Returning false leaves the action unconsumed, so the default IME handling still runs.
		return false;
	}

}
