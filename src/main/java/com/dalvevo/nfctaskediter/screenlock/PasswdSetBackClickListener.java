/*
 * Click handler that leaves the password settings screen by calling its
 * EditSLPasswdSetActivity10's back-press handling.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.View;

//返回上一级画面
class PasswdSetBackClickListener implements View.OnClickListener {
	final EditSLPasswdSetActivity10 activity;
	PasswdSetBackClickListener(final EditSLPasswdSetActivity10 act)
	{
		activity=act;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
