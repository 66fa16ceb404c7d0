package com.dalvevo.nfctaskediter.editor.alarm;

import android.text.Editable;
import android.text.TextWatcher;

import daldenex.android.lib.log.LogUtil;

class TimeEditor1TextWatcher implements TextWatcher
{
	final EditALTimeSetActivity activity;

	TimeEditor1TextWatcher (EditALTimeSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Captures the part on every change, so save sees it even if no editor action fired.
		activity.strEditText1 = activity.mEditText1.getText().toString();

		LogUtil.debug("devuser/nfc", EditALTimeSetActivity.TAG_ASSIST + "strEditText1=" + activity.strEditText1);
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
