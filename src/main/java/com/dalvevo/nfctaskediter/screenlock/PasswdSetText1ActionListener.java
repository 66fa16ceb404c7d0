/*
 * Editor-action listener for the first password field; on any editor action it copies the trimmed
 * text of mEditText1 into strEditText1, which the save handler later compares.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.KeyEvent;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

//登录密码输入框1事件监听
class PasswdSetText1ActionListener implements TextView.OnEditorActionListener {
	final EditSLPasswdSetActivity10 activity;
	PasswdSetText1ActionListener(final EditSLPasswdSetActivity10 act)
	{
		activity=act;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.strEditText1=activity.mEditText1.getText().toString().trim();
		LogUtil.debug("applog/nfc", EditSLPasswdSetActivity10.TAG_ASSIST + "strEditText1=***,strEditText2=***");
		// Returning false leaves the default handling of the action to the system.
		return false;
	}
}
