package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;
import android.os.Bundle;

/**
 * Writes AppSettings.address to a tag as a URI record.
 */
public class NFC2WriteActivity extends NfcWriterActivity {

	static final String TAG_ASSIST = "[" + NFC2WriteActivity.class.getSimpleName() + "]";// 排查用log

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBackButton.setOnClickListener(new WebsiteActivityBackListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		new WebsiteActivityTagTask(this).execute(new Intent[] { intent });
	}

	Runnable finishRunnable = new WebsiteActivityFinishRunnable(this);
}
