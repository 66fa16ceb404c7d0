package com.dalvevo.nfctaskediter.e.al.fun;

import android.view.View;

import com.dalvevo.nfctaskediter.lock.EnterPswdInActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class PasswordClickListener implements View.OnClickListener {
	final AlarmAlertFullScreen screen; // Holds the handle to the alert

	/**
	 * Default constructor.
	 * 
	 * @param a
	 *            Handle to this object's parent class
	 */
	PasswordClickListener(AlarmAlertFullScreen a) {
		screen = a;
	}

	/**
	 * Opens the password entry screen with the alarm's password, if it has one.
	 * 
	 * @param v
	 *            View that was clicked
	 */
	@Override
	public void onClick(View v) {
		if (null != screen.password) {
			screen.mImageView.setVisibility(View.INVISIBLE);
			BasicNameValuePair valuePair = new BasicNameValuePair("paswd_value", screen.password);
			BasicNameValuePair fromPair = new BasicNameValuePair("paswd_from", "AlarmAlertFullScreen");
			ActivityUtil.startActivity(screen, EnterPswdInActivity.class, true, valuePair, fromPair);
		}
	}
}
