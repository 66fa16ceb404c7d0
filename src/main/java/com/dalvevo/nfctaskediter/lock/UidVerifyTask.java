/*
 * Checks a scanned NFC tag against the expected UID off the main thread. doInBackground reads the
 * tag from the intent given to the constructor, turns its id to hex with bin2hex, pads it with
 * padLeftZeros to 50, stores the result in AppConfig.message and compares it with
 * activity.uidValueFrom. onPostExecute then posts finishRunnable_suc after 100 ms on a match and
 * only logs on a mismatch.
 */
package com.dalvevo.nfctaskediter.lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ContentUtil;

import daldenex.android.lib.log.LogUtil;

class UidVerifyTask extends AsyncTask<Intent, Void, Boolean> {
	final EnterPswdActivity activity;
    final Intent intent;

    UidVerifyTask(EnterPswdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

	@SuppressLint("NewApi")
	protected Boolean verifyUid(Intent... parameter) {
		Tag tagUUID = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		byte[] uuid = tagUUID.getId();
		AppConfig.message = ContentUtil.padLeftZeros(EnterPswdActivity.bin2hex(uuid), 50);
		LogUtil.warn("appdev/nfc", EnterPswdActivity.TAG_ASSIST + "uuid-50=" + AppConfig.message);
		LogUtil.warn("appdev/nfc", EnterPswdActivity.TAG_ASSIST + "uidValueFrom=" + activity.uidValueFrom);

		boolean bCheck = true;
		// The comparison is exact string equality, so uidValueFrom must be held in the same padded
		// hex form.
		if (activity.uidValueFrom.equals(AppConfig.message)) {
		} else {
			bCheck = false;
			LogUtil.error("appdev/nfc", EnterPswdActivity.TAG_ASSIST + "MyConstant.UIDPswdReadString is not equal!");
		}

		return bCheck;
	}

	protected void onVerifyResult(Boolean bCheck) {
		super.onPostExecute(bCheck);
		if (bCheck) {
			// The Handler is created in onPostExecute, which runs on the main thread, so it binds
			// to the main looper.
			Handler handlerFinish = new Handler();
			handlerFinish.postDelayed(activity.finishRunnable_suc, 100);
		} else {
			LogUtil.error("appdev/nfc", EnterPswdActivity.TAG_ASSIST + "onPostExecute failed");
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected Boolean doInBackground(Intent... params) {
		return verifyUid(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onVerifyResult(result);
	}

}
