/*
 * Stores the trimmed second password field when its editor action fires. PasswdTextWatcher also
 * writes this field on every edit, so either path feeds the confirm check.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.KeyEvent;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

class PasswdEditText2ActionListener implements TextView.OnEditorActionListener
{
	final EditALPasswdSetActivity activity;
	
	PasswdEditText2ActionListener (EditALPasswdSetActivity activity) 
	{
		this.activity = activity;
	}
	
	//存储第二次输入的密码
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		activity.strEditText2 = activity.mEditText2.getText().toString().trim();
		
		LogUtil.debug("demo/nfc", activity.TAG_ASSIST + "strEditText2 updated");
			
		// Returning false lets the default IME handling go on.
		return false;
	}
}
