package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;

import daldenex.android.lib.log.LogUtil;

import java.io.IOException;

/**
 * Writes AppSettings.ownerName to a tag as a text record.
 */
public class NFC3WriteActivity1 extends NfcWriterActivity {

	static final String TAG_ASSIST = "[" + NFC3WriteActivity1.class.getSimpleName() + "]";// 排查用log

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBackButton.setOnClickListener(new SmsActivityBackListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onNewIntent");

		Tag mTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		// mTag is null if the intent carried no EXTRA_TAG.
		new SmsActivityTagTask(this, mTag).execute(new Intent[] { intent });
	}

	Runnable finishRunnable = new SmsActivityFinishRunnable(this);

	NdefMessage NDEFMsg2Write = null;

	/**
	 * Returns true only if the message was written. An NDEF tag must be writable and large enough.
	 * A tag that is only NdefFormatable is formatted and receives the message in the same step.
	 * Any other tag returns false.
	 */
	boolean writeNdefMessageToTag(NdefMessage message, Tag tag) {
		LogUtil.trace("daldenex/nfc", TAG_ASSIST + "into writeNdefMessageToTag");

		uidString = bin2hex(tag.getId());
		LogUtil.info("daldenex/nfc", TAG_ASSIST + "uuid=" + uidString);

		// This size is checked against the tag's capacity, so a 200-byte message on a 144-byte tag
		// is refused before any write.
		int size = message.toByteArray().length;
		try {
			Ndef ndef = Ndef.get(tag);
			if (ndef != null) {
				ndef.connect();
				if (!ndef.isWritable()) {
					LogUtil.error("daldenex/nfc", TAG_ASSIST + "Tag is read-only!");
					ndef.close();
					return false;
				}
				if (ndef.getMaxSize() < size) {
					LogUtil.error("daldenex/nfc", TAG_ASSIST + "The data cannot written to tag, Tag capacity is " + ndef.getMaxSize() + " bytes, message is " + size
							+ " bytes.");
					ndef.close();
					return false;
				}
				try {
					ndef.writeNdefMessage(message);
				} finally {
					ndef.close();
				}

				String str = "Message is written tag, message=" + message;
				LogUtil.info("daldenex/nfc", TAG_ASSIST + "str=" + str);
				return true;
			} else {
				NdefFormatable format = NdefFormatable.get(tag);
				if (format != null) {
					try {
						format.connect();
						try {
							format.format(message);
						} finally {
							format.close();
						}
						LogUtil.info("daldenex/nfc", TAG_ASSIST + "The data is written to the tag ");
						return true;
					} catch (IOException e) {
						LogUtil.error("daldenex/nfc", TAG_ASSIST + "Failed to format tag");
						return false;
					}
				} else {
					LogUtil.error("daldenex/nfc", TAG_ASSIST + "NDEF is not supported");
					return false;
				}
			}
		} catch (Exception e) {
			LogUtil.error("daldenex/nfc", TAG_ASSIST + "Write opreation is failed");
		}
		return false;
	}
}
