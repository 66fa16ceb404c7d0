/*
 * Tags are claimed only while this screen is resumed. onResume enables foreground dispatch with a
 * SINGLE_TOP pending intent and onPause disables it, so a tag read while this screen is in front
 * comes back through onNewIntent. Each such intent starts a new WriteTagTask. Progress and outcome
 * are shown through the progress bar, the message and the success or failure images. On a device
 * with no adapter the dispatch calls are skipped, and the screen only shows its waiting state.
 */
package com.obnonix.nail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.slidingmenu.lib.SlidingMenu;

import java.io.IOException;
import java.math.BigInteger;

import daldenex.android.lib.image.VolleyManager;
import daldenex.android.lib.log.LogUtil;

/**
 * Binds a tag: waits in the foreground for a tag, and WriteTagTask writes the app's URI onto it
 * and keeps its UID as AppConfig.key. PostReadRunnable then opens the task editor.
 */
public class NFCReadActivity extends Activity
{
	static final String TAG_ASSIST = "[" + NFCReadActivity.class.getSimpleName() + "]";
	/**
	 * Static, so it is shared by every instance of this activity.
	 */
	static SlidingMenu side_drawer = null;
	Context mContext = null;
	MediaPlayer mediaPlayer = null;
	ProgressBar progressbar;
	TextView nfcReadNoteMsg;
	ImageView sucImageView;
	ImageView falImageView;
	boolean bFromWriteAgain = false;
	// 1 opens the task editor after binding; 2 clears the tag's quick start task instead.
	int read_type = 1;
	private NfcAdapter mNfcAdapter = null;
	private PendingIntent mPendingIntent = null;
	private IntentFilter[] mFilters = null;
	private String[][] mTechLists = null;
	Runnable finishRunnable_suc = new PostReadRunnable(this);
	Runnable finishRunnable_fail = new ReleaseAndFinishRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nfc_read);
		mContext = this;
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate, activity_from="
				+ getIntent().getStringExtra("activity_from"));
		initUI();
		initNFC();
	}

	private void initUI()
	{
		progressbar = (ProgressBar) findViewById(R.id.anr_progressbar);
		nfcReadNoteMsg = (TextView) findViewById(R.id.anr_message);
		sucImageView = (ImageView) findViewById(R.id.anr_success);
		falImageView = (ImageView) findViewById(R.id.anr_failed);
		findViewById(R.id.anr_iv_menu).setOnClickListener(new SideDrawerClickListener(this));
		findViewById(R.id.anr_iv_banner1).setOnClickListener(new WebsiteAndBackClickListener1(this));
		findViewById(R.id.anr_iv_banner2).setOnClickListener(new WebsiteAndBackClickListener2(this));
		findViewById(R.id.anr_iv_banner3).setOnClickListener(new WebsiteAndBackClickListener3(this));
	}

	@SuppressLint("NewApi")
	private void initNFC()
	{
		// SINGLE_TOP sends the tag intent back to this instance through onNewIntent.
		Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		mPendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
		// The filter matches any discovered tag; the tech list names Ndef, as foreground dispatch
		// needs for tech-discovered tags.
		mFilters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED) };
		mTechLists = new String[][] { new String[] { Ndef.class.getName() } };
		// Null on a device without NFC; onResume and onPause both check for this.
		mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (mNfcAdapter != null)
		{
			// The platform requires foreground dispatch to be enabled in onResume and disabled
			// before onPause completes, which is why it is paired with the call in onPause.
			mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
		}
		// The waiting state is restored on every resume, including a return after an earlier
		// result.
		progressbar.setVisibility(View.VISIBLE);
		nfcReadNoteMsg.setText(R.string.nfc_writer_waiting);
		nfcReadNoteMsg.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (mNfcAdapter != null)
		{
			mNfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Every tag intent starts a fresh task, so each tap is handled again from the start.
		new WriteTagTask(this, intent).execute(intent);
	}

	/**
	 * Writes a single URI record; false when the tag has no NDEF support.
	 */
	boolean writeUriToTag(Intent intent, String uri) throws IOException, FormatException
	{
		// The Tag that dispatch placed in the intent; Ndef.get returns null for a tag that does
		// not support NDEF.
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		Ndef ndef = Ndef.get(tag);
		if (ndef == null)
		{
			LogUtil.error("appdev/nfc", TAG_ASSIST + "NDEF is not supported");
			return false;
		}
		// connect and the write are blocking tag I/O, which Android does not allow on the main
		// thread. The finally block closes the connection even when the write throws, and the
		// IOException or FormatException then reaches the caller.
		ndef.connect();
		try
		{
			// The new one-record message replaces whatever message the tag held before.
			ndef.writeNdefMessage(new NdefMessage(new NdefRecord[] { NdefRecord.createUri(uri) }));
		} finally
		{
			ndef.close();
		}
		return true;
	}

	/**
	 * Posts AppConfig.key to the UID upload address held in the string nail_uid_upload_url.
	 */
	void uploadUidByVolley()
	{
		String url = getString(R.string.nail_uid_upload_url);
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "upload url=" + url);
		// Queued with TAG_ASSIST as its tag, so requests can be cancelled by that tag. Responses
		// go to UploadResponseListener and errors to NfcReadErrorListener.
		VolleyManager.getInstance(getApplicationContext()).addToRequestQueue(
				new NfcUploadRequest(this, Request.Method.POST, url,
						new UploadResponseListener(this), new NfcReadErrorListener(this)),
				TAG_ASSIST);
	}

	/**
	 * Two hex digits per byte, leading zero bytes kept: {0x00, 0x1F} gives "001F".
	 */
	static String bin2hex(byte[] data)
	{
		// BigInteger(1, data) reads the bytes as an unsigned number, and %0NX pads it back to
		// 2*length digits. For example, {0xFF} is 255 rather than -1 and gives "FF".
		return String.format("%0" + (data.length * 2) + "X", new BigInteger(1, data));
	}
}
