/*
 * Stores the first password field, with outer whitespace trimmed, when its editor action fires, so
 * the confirm listener can compare it.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.KeyEvent;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

class PasswdEditText1ActionListener implements TextView.OnEditorActionListener
{
	final EditALPasswdSetActivity activity;
	
	PasswdEditText1ActionListener (EditALPasswdSetActivity activity) 
	{
		this.activity = activity;
	}
	
	//存储第一次输入的密码
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		activity.strEditText1 = activity.mEditText1.getText().toString().trim();
		
		LogUtil.debug("demo/nfc", activity.TAG_ASSIST + "strEditText1 updated");
			
		// Returning false leaves the action unconsumed, so the default IME handling still runs.
		return false;
	}
	
}
