/*
 * Click handler that leaves the background settings screen by calling its EditSLBgSetActivity's
 * back-press handling.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.View;

//返回上一级画面
class BgSetBackClickListener implements View.OnClickListener {
	final EditSLBgSetActivity activity;
	BgSetBackClickListener(final EditSLBgSetActivity act)
	{
		activity=act;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
