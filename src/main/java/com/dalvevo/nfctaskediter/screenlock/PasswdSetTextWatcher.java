/*
 * Text watcher that keeps strEditText2 in step with the second password field after each edit.
 * This lets the save handler see current text even when no editor action has fired. Only
 * afterTextChanged does work; the other two callbacks are empty.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.text.Editable;
import android.text.TextWatcher;

import daldenex.android.lib.log.LogUtil;

//TextWatcher监听
class PasswdSetTextWatcher implements TextWatcher {
	final EditSLPasswdSetActivity10 activity;
	PasswdSetTextWatcher(final EditSLPasswdSetActivity10 act)
	{
		activity=act;
	}
	@Override
	public void afterTextChanged(Editable mg) {
		//得到最新的strEditText2的值
		activity.strEditText2=activity.mEditText2.getText().toString().trim();
		LogUtil.debug("applog/nfc", EditSLPasswdSetActivity10.TAG_ASSIST + "...strEditText1=***,strEditText2=***");
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,int count) {
	}
}
