/*
 * Click handler that hides the activity's image view and opens EnterPswdInActivity, passing the
 * activity's password as paswd_value and the caller name EnterPswdActivity as paswd_from.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class EnterPswdClickListener implements View.OnClickListener {
	final EnterPswdActivity activity;

	EnterPswdClickListener(EnterPswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mImageView.setVisibility(View.INVISIBLE);
		BasicNameValuePair paswdValue = new BasicNameValuePair("paswd_value", activity.password);
		BasicNameValuePair paswdFrom = new BasicNameValuePair("paswd_from", "EnterPswdActivity");
		ActivityUtil.startActivity(activity, EnterPswdInActivity.class, true, paswdValue, paswdFrom);
	}
}
