package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;
import android.os.Bundle;

import daldenex.android.lib.log.LogUtil;

/**
 * Writes the cloud text link to a tag.
 */
public class NFC3WriteActivity2 extends NfcWriterActivity {

	static final String TAG_ASSIST = "[" + NFC3WriteActivity2.class.getSimpleName() + "]";// 排查用log

	/**
	 * Becomes true when the launching intent carries "nfc_writeagain" with any value.
	 */
	Boolean bFromWriteAgain = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String str_again = getIntent().getStringExtra("nfc_writeagain");
		if (str_again != null) {
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "is bFromWriteAgain!");
			bFromWriteAgain = true;
		}
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "nfc_writeagain=" + str_again);

		mBackButton.setOnClickListener(new Write3ActivityBackListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		new WriteTagTask(this, intent).execute(new Intent[] { intent });
	}

	Runnable finishRunnable_suc = new NavigateAfterWriteRunnable(this);

	Runnable finishRunnable_fail = new FinishActivityRunnable(this);
}
