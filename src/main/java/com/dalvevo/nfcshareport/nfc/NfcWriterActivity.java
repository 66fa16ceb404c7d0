package com.dalvevo.nfcshareport.nfc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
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

/**
 * The writer screen shared by NFC2WriteActivity and NFC3WriteActivity1/2: it waits for a tag through
 * foreground dispatch, claimed only between onResume and onPause, and hands it to the subclass's
 * onNewIntent.
 */
abstract class NfcWriterActivity extends Activity {

	final String tagAssist = "[" + getClass().getSimpleName() + "]";// 排查用log

	private static final byte NO_PREFIX = 0x0;
	Context mContext;
	String nfc_str_rfom = null;
	private NfcAdapter mNfcAdapter = null;
	private PendingIntent mPendingIntent = null;
	private IntentFilter[] mFilters = null;
	private String[][] mTechLists = null;
	Button mBackButton;

	/**
	 * UID of the most recently handled tag, as uppercase hex. It is static, so it outlives this
	 * instance, and it is overwritten before the write even when the write then fails.
	 */
	public static String uidString;

	ProgressBar progressbar;
	TextView nfcWriterMessage;

	ImageView sucImageView;
	ImageView falImageView;

	/**
	 * Reads the bytes as an unsigned number and pads to two digits per byte, so leading zero bytes
	 * survive: {0x00, 0x0A} gives "000A", not "A".
	 */
	static String bin2hex(byte[] data) {
		return String.format("%0" + (data.length * 2) + "X", new BigInteger(1, data));
	}

	private byte[] concatByteArrays(byte[] a, byte[] b) {
		byte[] both = new byte[a.length + b.length];
		System.arraycopy(a, 0, both, 0, a.length);
		System.arraycopy(b, 0, both, a.length, b.length);
		return both;
	}

	@SuppressLint("NewApi")
	private void initNFC() {
		// SINGLE_TOP delivers tag intents to this running instance through onNewIntent instead of
		// starting another copy.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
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
		// A missing adapter and NFC switched off are treated alike and the screen closes.
		if (mNfcAdapter == null || !mNfcAdapter.isEnabled()) {
			LogUtil.error("daldenex/nfc", tagAssist + "NFCAdapter NULL!!!");
			Toast.makeText(mContext, "NFCAdapter NULL", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	// 写TAG
	final boolean writeUriToTag(Intent intent, String url) throws IOException, FormatException {
		String action = intent.getAction();
		if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
			Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			uidString = bin2hex(detectedTag.getId());
			LogUtil.error("daldenex/nfc", tagAssist + "uuid=" + uidString);
			Ndef ndef = Ndef.get(detectedTag);
			byte[] url_payload = concatByteArrays(new byte[] { NO_PREFIX }, url.getBytes(StandardCharsets.UTF_8));

			NdefRecord record = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI, new byte[0], url_payload);

			NdefMessage message;
			// A tag without NDEF support gives a null ndef here, and the resulting exception also
			// returns false.
			try {
				message = new NdefMessage(new NdefRecord[] { record });
				ndef.connect();// 连接
				ndef.writeNdefMessage(message);
				return true;
			} catch (Exception e) {
				LogUtil.error("daldenex/nfc", tagAssist + "write nfc err!!!");
				return false;
			} finally {
				if (ndef != null) {
					try {
						ndef.close();
					} catch (IOException e) {
						LogUtil.error("daldenex/nfc", tagAssist + "close nfc err!!!");
					}
				}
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
		LogUtil.debug("daldenex/nfc", tagAssist + "into onCreate");

		mContext = this;

		nfc_str_rfom = getIntent().getStringExtra("nfc_from");
		LogUtil.debug("daldenex/nfc", tagAssist + "nfc_str_rfom=" + nfc_str_rfom);

		progressbar = (ProgressBar) findViewById(R.id.anw_progressbar);
		nfcWriterMessage = (TextView) findViewById(R.id.anw_message);

		sucImageView = (ImageView) findViewById(R.id.anw_success);
		falImageView = (ImageView) findViewById(R.id.anw_failed);

		mBackButton = (Button) findViewById(R.id.anw_btn_back);

		initNFC();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onPause() {
		super.onPause();
		// PAUSE状 丁停止Foreground Dispatch
		if (mNfcAdapter != null)
			mNfcAdapter.disableForegroundDispatch(this);
		progressbar.setVisibility(View.GONE);
	}

	@Override
	@SuppressLint("NewApi")
	protected void onResume() {
		super.onResume();
		// 前台启动Foreground Dispatch
		if (mNfcAdapter != null)
			mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);

		// Each resume puts the screen back into the waiting state, since a pause hid the progress bar.
		progressbar.setVisibility(View.VISIBLE);
		nfcWriterMessage.setText(R.string.nfc_writer_waiting);
	}
}
