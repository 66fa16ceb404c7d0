/*
 * Passes read text on to EditICNFCCardShow, along with a flag that tells whether anything was
 * read. onCreate only fetches resources, and the success and failure runnables are built around
 * this activity.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

/**
 * Card reading variant for CardReadBackTask: shows what was read in EditICNFCCardShow, or its
 * hint when nothing was read. Nothing starts it.
 */
public class EditICNFCCard2 extends Activity {
	private static final String LOG_TAG = "appdev/nfc";
	static final String TAG_ASSIST = "[" + EditICNFCCard2.class.getSimpleName() + "]";

	Resources res = null;
	String showString;

	Runnable finishRunnable_suc = new ShowDataRunnable(this);
	Runnable finishRunnable_fail = new ShowHintRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onCreate");
		res = getResources();
	}

	void showData(String data) {
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "showData");
		// flag is "0" only for null data and "1" otherwise, including an empty string; showString
		// carries the data itself.
		BasicNameValuePair flag = new BasicNameValuePair("flag", data == null ? "0" : "1");
		BasicNameValuePair show = new BasicNameValuePair("showString", data);
		ActivityUtil.startActivity(this, EditICNFCCardShow.class, true, flag, show);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
