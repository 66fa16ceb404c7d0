package com.dalvevo.nfctaskediter.editor.alarm;

import android.text.Editable;
import android.text.TextWatcher;

import daldenex.android.lib.log.LogUtil;

class PasswdSetTextWatcher1 implements TextWatcher
{
	final EditALPasswdSetActivity activity;
	
	PasswdSetTextWatcher1 (EditALPasswdSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) 
	{
		// Reads the first field directly rather than s, trimmed, on every change. Confirm sees it
		// even if no editor action fired.
		activity.strEditText1 = activity.mEditText1.getText().toString().trim();
		
		LogUtil.debug("demo/nfc", activity.TAG_ASSIST + "...strEditText1 updated");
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
