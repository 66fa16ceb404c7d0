/*
 * Stand-in for a physical NFC tag (an NFC Forum Type 2 tag with NfcA + Ndef)
 * and the platform NFC service that talks to it. The host side (tests, the
 * start example) builds one, hands getTag()/toIntent() to the app, and the
 * app's own android.nfc.tech.Ndef reads and writes this object's NDEF
 * content in memory (use the Tag as handed out: a Tag re-made from a Parcel
 * is not selected for Ndef under Robolectric). Not part of the app.
 */
package host.nfc;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Parcelable;

public class MemoryNfcTag {

	private static final int HANDLE = 1;
	private static final int MAX_SIZE = 8192;

	private final byte[] uid;
	private final Bundle ndefExtras = new Bundle();
	private NdefMessage content;
	private Tag tag;

	public MemoryNfcTag(byte[] uid) {
		this(uid, null);
	}

	public MemoryNfcTag(byte[] uid, NdefMessage content) {
		this.uid = uid;
		this.content = content;
		Bundle nfcA = new Bundle();
		nfcA.putShort(NfcA.EXTRA_SAK, (short) 0);
		nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[] { 0x44, 0x00 });
		ndefExtras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, MAX_SIZE);
		ndefExtras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
		ndefExtras.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
		ndefExtras.putParcelable(Ndef.EXTRA_NDEF_MSG, content);
		tag = new Tag(uid, new int[] { TagTechnology.NFC_A, TagTechnology.NDEF },
				new Bundle[] { nfcA, ndefExtras }, HANDLE, 0L, new Service());
		// Robolectric's ShadowBasicTagTechnology.connect() only sets a flag and never
		// selects the tech on the Tag, so the Ndef tech is selected here once.
		tag.setConnectedTechnology(TagTechnology.NDEF);
	}

	public Tag getTag() {
		return tag;
	}

	public NdefMessage getMessage() {
		return content;
	}

	public Intent toIntent(String action) {
		Intent intent = new Intent(action);
		intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
		intent.putExtra(NfcAdapter.EXTRA_ID, uid);
		if (content != null) {
			intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] { content });
		}
		return intent;
	}

	/** The NFC service side: every call works on this tag's memory. */
	private class Service extends INfcTag.Stub {
		private int timeout = 0;

		@Override public int connect(int handle, int tech) { return 0; }
		@Override public int reconnect(int handle) { return 0; }
		@Override public int[] getTechList(int handle) { return tag.getTechCodeList(); }
		@Override public boolean isNdef(int handle) { return true; }
		@Override public boolean isPresent(int handle) { return true; }
		@Override public TransceiveResult transceive(int handle, byte[] data, boolean raw) {
			return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, new byte[0]);
		}
		@Override public NdefMessage ndefRead(int handle) { return content; }
		@Override public int ndefWrite(int handle, NdefMessage msg) {
			if (msg.getByteArrayLength() > MAX_SIZE) {
				return -1;
			}
			content = msg;
			ndefExtras.putParcelable(Ndef.EXTRA_NDEF_MSG, msg);
			return 0;
		}
		@Override public int ndefMakeReadOnly(int handle) { return -21; }
		@Override public boolean ndefIsWritable(int handle) { return true; }
		@Override public int formatNdef(int handle, byte[] key) { return 0; }
		@Override public Tag rediscover(int handle) { return tag; }
		@Override public int setTimeout(int tech, int t) { timeout = t; return 0; }
		@Override public int getTimeout(int tech) { return timeout; }
		@Override public void resetTimeouts() { timeout = 0; }
		@Override public boolean canMakeReadOnly(int ndefType) { return false; }
		@Override public int getMaxTransceiveLength(int tech) { return 253; }
		@Override public boolean getExtendedLengthApdusSupported() { return false; }
		@Override public boolean isTagUpToDate(long cookie) { return true; }
	}
}
