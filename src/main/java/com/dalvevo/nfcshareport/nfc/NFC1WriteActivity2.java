package com.dalvevo.nfcshareport.nfc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

public class NFC1WriteActivity2 extends Activity {

	static final String TAG_ASSIST = "[" + NFC1WriteActivity2.class.getSimpleName() + "]";// 排查用log

	Context mContext;

	/**
	 * 0x00 is the URI-record code for no abbreviation, so the whole URL text follows it in the
	 * payload.
	 */
	private static final byte NO_PREFIX = 0x0;
	private NfcAdapter mNfcAdapter = null;
	private PendingIntent mPendingIntent = null;
	private IntentFilter[] mFilters = null;
	private String[][] mTechLists = null;
	private String nfc_str_rfom = null;
	private Button mBackButton;

	/**
	 * Static and shared across instances. writeUriToTag sets it to the hex ID of each tag it
	 * handles.
	 */
	public static String uidString;

	ProgressBar progressbar;
	TextView nfcWriterMessage;

	ImageView sucImageView;
	ImageView falImageView;

	/**
	 * Zero-pads to two hex digits per byte. For example, {0x0F} gives "%02X" and the result "0F".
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
		// FLAG_ACTIVITY_SINGLE_TOP sends tag intents to onNewIntent of this running instance.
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
		// The toast uses mContext, which onCreate sets before calling initNFC. The screen then
		// closes.
		if (mNfcAdapter == null || !mNfcAdapter.isEnabled()) {
			LogUtil.error("daldenex/nfc", TAG_ASSIST + "NFCAdapter NULL!!!");
			Toast.makeText(mContext, "NFCAdapter NULL", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	// 写TAG
	final boolean writeUriToTag(Intent intent, String url) throws IOException, FormatException {
		String action = intent.getAction();
		// Only tech- or NDEF-discovered intents proceed. Any other action returns false.
		if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
			Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			uidString = bin2hex(detectedTag.getId());
			LogUtil.error("daldenex/nfc", TAG_ASSIST + "uuid=" + uidString);
			Ndef ndef = Ndef.get(detectedTag);
			// The payload is the prefix byte plus the UTF-8 bytes of url. A 10-character ASCII URL
			// becomes 11 bytes.
			byte[] url_payload = concatByteArrays(new byte[] { NO_PREFIX }, url.getBytes(StandardCharsets.UTF_8));

			NdefRecord record = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI, new byte[0], url_payload);

			NdefMessage message;
			// If Ndef.get returned null, connect throws inside this try and the method returns
			// false. The finally block skips close in that case.
			try {
				message = new NdefMessage(new NdefRecord[] { record });
				ndef.connect();// 连接
				ndef.writeNdefMessage(message);
				return true;
			} catch (Exception e) {
				LogUtil.error("daldenex/nfc", TAG_ASSIST + "write nfc err!!!");
				return false;
			} finally {
				try {
					if (ndef != null)
						ndef.close();
				} catch (IOException e) {
					LogUtil.error("daldenex/nfc", TAG_ASSIST + "close nfc err!!!");
				}
			}
		}
		return false;
	}

	public static String getUrl2Str(String str) {
		final Matcher matcher = Patterns.WEB_URL.matcher(str);

		// Returns on the first match, so the result is the first substring matching
		// Patterns.WEB_URL, or null if none matches.
		while (matcher.find()) {
			final String url = matcher.group();
			return url;
		}
		return null;
	}

	void handleSendText(Intent intent) {
		Uri localUri = intent.getData();

		// str1 and sharedText both read EXTRA_TEXT. Only str1 drives the logic; sharedText is used
		// just for logging.
		String str1 = intent.getStringExtra(Intent.EXTRA_TEXT);
		String sharedText = intent.getStringExtra(android.content.Intent.EXTRA_TEXT);
		String sharedTitle = intent.getStringExtra(android.content.Intent.EXTRA_TITLE);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "sharedText=" + sharedText);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "sharedTitle=" + sharedTitle);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "str1=" + str1);
		// With neither text nor a data Uri there is nothing to extract, so the screen backs out.
		if (TextUtils.isEmpty(str1) && localUri == null) {
			LogUtil.error("daldenex/nfc", TAG_ASSIST + "localUri = null!");
			onBackPressed();
		} else {
			// Empty text falls back to the data Uri's string form.
			if (TextUtils.isEmpty(str1)) {
				str1 = localUri.toString();
			}
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "str1-2=" + str1);

			String str2 = getUrl2Str(str1);
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "str2=" + str2);

			// Text with no web URL in it, for example "hello world", gives null here, and the
			// screen backs out without touching AppSettings.address.
			if (TextUtils.isEmpty(str2)) {
				LogUtil.error("daldenex/nfc", TAG_ASSIST + "null!");
				onBackPressed();
			} else {
				if (str2 != null) {
					AppSettings.address = str2;
				}
			}
		}
	}

	void handleSendImage(Intent intent) {
		Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "imageUri=" + imageUri);
	}

	private void do_intent() {
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "do_intent");

		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();

		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if ("text/plain".equals(type)) {
				handleSendText(intent);
			} else if (type.startsWith("image/")) {
				handleSendImage(intent);
			}
		}
	}

	/**
	 * Becomes true when the "nfc_writeagain" extra is present at all, whatever its value.
	 */
	Boolean bFromWriteAgain = false;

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

		// The source marker and the write-again extra are read only from the launching intent.
		nfc_str_rfom = getIntent().getStringExtra("nfc_from");
		String str_again = getIntent().getStringExtra("nfc_writeagain");
		if (str_again != null) {
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "is bFromWriteAgain!");
			bFromWriteAgain = true;
		}

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "nfc_str_rfom=" + nfc_str_rfom);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "nfc_writeagain=" + str_again);

		progressbar = (ProgressBar) findViewById(R.id.anw_progressbar);
		nfcWriterMessage = (TextView) findViewById(R.id.anw_message);

		sucImageView = (ImageView) findViewById(R.id.anw_success);
		falImageView = (ImageView) findViewById(R.id.anw_failed);

		mBackButton = (Button) findViewById(R.id.anw_btn_back);
		mBackButton.setOnClickListener(new WriteActivity2BackListener(this));

		initNFC();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The intent is passed both to the task's constructor and to execute.
		new WriteActivity2UriTagTask(this, intent).execute(new Intent[] { intent });
	}

	@Override
	@SuppressLint("NewApi")
	protected void onPause() {
		super.onPause();
		// PAUSE状 丁停止Foreground Dispatch
		disableForegroundDispatch();
		// Hides the spinner while paused. onResume shows it again.
		progressbar.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 前台启动Foreground Dispatch
		enableForegroundDispatch();

		// Resets the spinner and waiting text on every resume.
		progressbar.setVisibility(View.VISIBLE);
		nfcWriterMessage.setText(R.string.nfc_writer_waiting);
	}

	/**
	 * Created during field initialization, before onCreate runs, with this activity as argument.
	 */
	Runnable finishRunnable_suc = new WriteActivity2NavigateRunnable(this);
	
	Runnable finishRunnable_fail = new WriteActivity2FinishRunnable(this);

	private NdefMessage NDEFMsg2Write = null;

}
