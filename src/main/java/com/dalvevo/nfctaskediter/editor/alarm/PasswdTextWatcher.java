/*
 * Whenever the watched text changes, reads the second password field again into strEditText2, so
 * confirming uses the latest entry even if its editor action never fired. The first field is
 * updated only by its editor action.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.text.Editable;
import android.text.TextWatcher;

import daldenex.android.lib.log.LogUtil;

class PasswdTextWatcher implements TextWatcher
{
	final EditALPasswdSetActivity activity;
	
	PasswdTextWatcher (EditALPasswdSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) 
	{
		activity.strEditText2 = activity.mEditText2.getText().toString().trim();
		
		LogUtil.debug("demo/nfc", activity.TAG_ASSIST + "...strEditText2 updated");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
	}
}
