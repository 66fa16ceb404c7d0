/*
 * Checks off the UI thread whether a scanned NFC tag matches the UID the alert screen expects.
 * doInBackground hex-encodes the tag id, pads it with ContentUtil.padLeftZeros to 50, stores it in
 * AppConfig.name and compares it with screen.uidValueFrom; onPostExecute then posts
 * screen.finishRunnable_suc after 100 ms on a match and logs a warning otherwise.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ContentUtil;

import daldenex.android.lib.log.LogUtil;

class UidCheckTask extends AsyncTask {
	final AlarmAlertFullScreen screen; // Holds the handle to the alert
	final Tag tag;

	UidCheckTask(AlarmAlertFullScreen screen, Tag tag2) {
		this.screen = screen;
		tag = tag2;
	}

	@SuppressLint("NewApi")
	protected Boolean checkUid(Intent... intents) {
		boolean bRet = false;

		/**
		 * Compares the padded UID of the scanned tag with the UID expected by the alert
		 ***/
		AppConfig.name = ContentUtil.padLeftZeros(AlarmAlertFullScreen.bin2hex(tag.getId()), 50);
		LogUtil.verbose("appdev/nfc", AlarmAlertFullScreen.TAG_ASSIST + "uuid-50=" + AppConfig.name);

		LogUtil.verbose("appdev/nfc", AlarmAlertFullScreen.TAG_ASSIST + "uidValueFrom=" + screen.uidValueFrom);

		// A null expected UID always yields false, so no tag can finish the alert.
		if (null != screen.uidValueFrom) {

			if (screen.uidValueFrom.equals(AppConfig.name)) {
				bRet = true;
			} else {
				LogUtil.warn("appdev/nfc", AlarmAlertFullScreen.TAG_ASSIST + "MyConstant.UIDAlPswdReadString is not equal!");
			}

		}

		return bRet;
	}

	protected void handleResult(Boolean result) {
		super.onPostExecute(result);
		if (result) {

			// This runs from onPostExecute, so the new Handler binds to the UI thread's looper.
			Handler mHandler = new Handler();
			mHandler.postDelayed(screen.finishRunnable_suc, 100);

		} else {
			LogUtil.warn("appdev/nfc", AlarmAlertFullScreen.TAG_ASSIST + "onPostExecute failed");
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected Object doInBackground(Object[] params) {

		return checkUid((Intent) params[0]);

	}

	@Override
	protected void onPostExecute(Object result) {

		handleResult((Boolean) result);
	}

}
