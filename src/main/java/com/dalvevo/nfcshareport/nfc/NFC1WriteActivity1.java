/*
 * Runs a screen that waits in the foreground for an NFC tag and writes NDEF data to it. onCreate
 * binds the views and calls initNFC, which builds the PendingIntent, intent filter and tech list.
 * onResume enables foreground dispatch with these and onPause disables it, so tags reach
 * onNewIntent only while the screen is visible. onNewIntent hands the discovered Tag to a
 * WriteActivity1TagTask. writeNdefMessageToTag writes a prepared message, and writeUriToTag2
 * writes a single URI record taken from an intent; each returns true or false. uidString is static
 * and holds the hex ID of the last tag either method saw.
 */
package com.dalvevo.nfcshareport.nfc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

public class NFC1WriteActivity1 extends Activity {

	/**
	 * Prefix for every log line from this class, giving "[NFC1WriteActivity1]".
	 */
	static final String TAG_ASSIST = "[" + NFC1WriteActivity1.class.getSimpleName() + "]";// 排查用log

	protected static final String EXTRA_NFC1Write = "EXTRA_VCARD";

	/**
	 * In an NFC Forum URI record the first payload byte is the abbreviation code, and 0x00 means
	 * none, so the URL bytes that follow are stored in full.
	 */
	private static final byte NO_PREFIX = 0x0;
	private Context mContext;
	private String nfc_str_rfom = null;
	private NfcAdapter mNfcAdapter = null;
	private PendingIntent mPendingIntent = null;
	private IntentFilter[] mFilters = null;
	private String[][] mTechLists = null;
	private Button mBackButton;

	/**
	 * Static, so it is shared by every instance and outlives the activity. Both write methods
	 * overwrite it before any write is tried, even one that then fails.
	 */
	public static String uidString;

	ProgressBar progressbar;
	TextView nfcWriterMessage;

	ImageView sucImageView;
	ImageView falImageView;

	/**
	 * Reads the bytes as an unsigned BigInteger and zero-pads to two hex digits per byte. For
	 * example, {0x04, 0xA1} gives the format "%04X" and the result "04A1", so the leading zero is
	 * kept.
	 */
	static String bin2hex(byte[] data) {
		return String.format("%0" + (data.length * 2) + "X", new BigInteger(1, data));
	}

	/**
	 * Returns a new array holding a followed by b. For example, {0x00} and {'a','b'} give
	 * {0x00,'a','b'}, of length 3.
	 */
	private byte[] concatByteArrays(byte[] a, byte[] b) {
		byte[] both = new byte[a.length + b.length];
		System.arraycopy(a, 0, both, 0, a.length);
		System.arraycopy(b, 0, both, a.length, b.length);
		return both;
	}

	@SuppressLint("NewApi")
	private void disableForegroundDispatch() {
		if (mNfcAdapter != null)
			mNfcAdapter.disableForegroundDispatch(this);
	}

	@SuppressLint("NewApi")
	private void enableForegroundDispatch() {
		if (mNfcAdapter != null)
			mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
	}

	@SuppressLint("NewApi")
	private void initNFC() {
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into initNFC");

		// Targets this same class with FLAG_ACTIVITY_SINGLE_TOP, so a tag intent reaches
		// onNewIntent of the running instance instead of starting a new one.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		// Setup an intent filter for all MIME based dispatches
		IntentFilter ndef_tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

		IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
		try {
			ndef.addDataType("*/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new RuntimeException("fail", e);
		}
		mFilters = new IntentFilter[] { ndef };

		// Setup a tech list for Ndef tags
		mTechLists = new String[][] { new String[] { Ndef.class.getName() } };

		// 获取NFC Adapter
		mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// With no adapter, or NFC switched off, the screen shows a toast and closes. The toast
		// needs mContext, so onCreate must set it before calling initNFC.
		if (mNfcAdapter == null || !mNfcAdapter.isEnabled()) {
			LogUtil.error("daldenex/nfc", TAG_ASSIST + "NFCAdapter NULL!!!");
			Toast.makeText(mContext, "NFCAdapter NULL", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	// 写TAG
	private boolean writeUriToTag2(Intent intent, String url) {
		String action = intent.getAction();
		// Only tech- or NDEF-discovered intents lead to a write. Any other action returns false
		// without touching the tag.
		if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
			Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			uidString = bin2hex(detectedTag.getId());
			LogUtil.error("daldenex/nfc", TAG_ASSIST + "uuid=" + uidString);
			Ndef ndef = Ndef.get(detectedTag);
			// The payload is the prefix byte followed by the UTF-8 URL. For example, "a.b" becomes
			// 4 bytes: 0x00, 'a', '.', 'b'.
			byte[] url_payload = concatByteArrays(new byte[] { NO_PREFIX }, url.getBytes(StandardCharsets.UTF_8));

			NdefRecord record = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI, new byte[0], url_payload);

			NdefMessage message;
			try {
				message = new NdefMessage(new NdefRecord[] { record });
				ndef.connect();// 连接
				ndef.writeNdefMessage(message);
				return true;
			} catch (Exception e) {
				LogUtil.error("daldenex/nfc", TAG_ASSIST + "write nfc err!!!");
				return false;
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_nfc_writer);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

		// Source marker from the launching intent, or null if that extra is absent. Here it is
		// only logged.
		nfc_str_rfom = getIntent().getStringExtra("nfc_from");
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "nfc_str_rfom=" + nfc_str_rfom);

		progressbar = (ProgressBar) findViewById(R.id.anw_progressbar);
		nfcWriterMessage = (TextView) findViewById(R.id.anw_message);

		sucImageView = (ImageView) findViewById(R.id.anw_success);
		falImageView = (ImageView) findViewById(R.id.anw_failed);

		mBackButton = (Button) findViewById(R.id.anw_btn_back);
		mBackButton.setOnClickListener(new WriteActivity1BackListener(this));

		initNFC();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onNewIntent");

		// The tag and the whole intent go to the task, started with execute.
		Tag mTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		new WriteActivity1TagTask(this, mTag).execute(new Intent[] { intent });
	}

	@Override
	@SuppressLint("NewApi")
	protected void onPause() {
		super.onPause();
		// PAUSE状 丁停止Foreground Dispatch
		disableForegroundDispatch();
		progressbar.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onResume");

		// 前台启动Foreground Dispatch
		enableForegroundDispatch();

		// Each return to the foreground resets the screen to the spinner and the waiting text.
		progressbar.setVisibility(View.VISIBLE);
		nfcWriterMessage.setText(R.string.nfc_writer_waiting);
	}

	Runnable finishRunnable = new WriteActivity1FinishRunnable(this);

	NdefMessage NDEFMsg2Write = null;

	boolean writeNdefMessageToTag(NdefMessage message, Tag tag) {
		LogUtil.trace("daldenex/nfc", TAG_ASSIST + "into writeNdefMessageToTag");

		uidString = bin2hex(tag.getId());
		LogUtil.info("daldenex/nfc", TAG_ASSIST + "uuid=" + uidString);

		// The size comes from the serialized message and is checked against the tag's capacity
		// after connecting. For example, a 48-byte message on a tag with a 46-byte limit returns
		// false.
		int size = message.toByteArray().length;
		try {
			Ndef ndef = Ndef.get(tag);
			if (ndef != null) {
				ndef.connect();
				// Read-only and too-small tags close the connection before returning false.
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
				// The finally block closes the connection even when the write throws. The
				// exception then reaches the outer catch, and the method returns false.
				try {
					ndef.writeNdefMessage(message);
				} finally {
					ndef.close();
				}

				String str = "Message is written tag, message=" + message;
				LogUtil.info("daldenex/nfc", TAG_ASSIST + "str=" + str);
				return true;
			} else {
				// A tag without Ndef support may still be NdefFormatable. format() then formats it
				// and writes the message in one step.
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
			// Connect or write failures on the Ndef path end here, and control falls to the return
			// false below.
			LogUtil.error("daldenex/nfc", TAG_ASSIST + "Write opreation is failed");
		}
		return false;
	}
}
