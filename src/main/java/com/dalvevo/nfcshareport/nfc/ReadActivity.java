package com.dalvevo.nfcshareport.nfc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import java.math.BigInteger;

import daldenex.android.lib.log.LogUtil;

/**
 * Reads NFC tags. Each delivered intent, including the launch intent, starts a ReadTagTask, and
 * foreground dispatch is on only while this activity is resumed.
 */
public class ReadActivity extends Activity {

	/*
	 * @summary: 辅助日志辨别
	 */
	final static String TAG_ASSIST = "[" + ReadActivity.class.getSimpleName()
			+ "]";

	/*
	 * @summary: 上下文,Android框架内核
	 */
	Context mContext;

	/*
	 * @summary:NFC
	 */
	private NfcAdapter mNfcAdapter = null;// NFC适配器
	/**
	 * These three are built in initNFC and passed to enableForegroundDispatch in onResume.
	 */
	private IntentFilter[] mFilters = null;// IntentFilter,用于Intentfilter调度
	private PendingIntent mPendingIntent = null;// PendingIntent,用于Intentfilter调度
	private String[][] mTechLists = null;// String[],用于Intentfilter调度

	/*
	 * @summary: 临时变量
	 */
	String tagDataString = null;
	int tagType = 0;

	/*
	 * @summary: NDEFMsg2Write
	 */
	NdefMessage[] msgs = null;// NdefMessage[],从tag读取的数据

	// handler,delayed runnable
	/*
	 * @summary: read_suc
	 *        (Runnable)runnable,当tag读取成功时,finish(),为Handler.postDelayed()所用
	 */
	Runnable finishRunnable_suc = new ParseTagRunnable(this);

	
	/**
	 * BigInteger(1, data) reads the bytes as an unsigned positive number, and the width of two
	 * digits per byte keeps leading zero bytes, e.g. {0x00, 0x0A} gives "000A", not "A".
	 */
	static String bin2hex(byte[] data) {
		String tempstr = String.format("%0" + (data.length * 2) + "X",
				new BigInteger(1, data));
		return tempstr;
	}
	
	/**
	 * @category to disable Foreground dispatch for the NFC Adapter
	 */
	@SuppressLint("NewApi")
	private void disableForegroundDispatch() {
		// The adapter is null on a device without NFC, so both dispatch calls are skipped there.
		if (mNfcAdapter != null) {
			mNfcAdapter.disableForegroundDispatch(this);

			LogUtil.debug("devuser/nfc", TAG_ASSIST + "into disableForegroundDispatch");
		}
	}

	/**
	 * @category to enable Foreground dispatch for the NFC Adapter
	 */
	@SuppressLint("NewApi")
	private void enableForegroundDispatch() {
		if (mNfcAdapter != null) {
			// While dispatch is on, matching tags are delivered to this activity through
			// mPendingIntent and arrive in onNewIntent.
			mNfcAdapter.enableForegroundDispatch(this, mPendingIntent,
					mFilters, mTechLists);

			LogUtil.debug("devuser/nfc", TAG_ASSIST + "into enableForegroundDispatch");
		}
	}

	/**
	 * @category initiate NFC from the system
	 */
	@SuppressLint("NewApi")
	private void initNFC() {
		// Create a generic PendingIntent that will be delivered to this
		// activity. The NFC stack
		// will fill in the intent with the details of the discovered tag before
		// delivering to
		// this activity.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
				getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		// Setup intent filters for tag dispatches
		IntentFilter ndef = new IntentFilter(
				NfcAdapter.ACTION_TAG_DISCOVERED);
		IntentFilter ndef2 = new IntentFilter(
				NfcAdapter.ACTION_NDEF_DISCOVERED);
		IntentFilter ndef3 = new IntentFilter(
				NfcAdapter.ACTION_TECH_DISCOVERED);
		try {
			ndef2.addDataType("*/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new RuntimeException("fail", e);
		}

		// Only the TAG_DISCOVERED filter is registered for dispatch.
		mFilters = new IntentFilter[] { ndef, };

		// Setup a tech list for all tag technologies
		mTechLists = new String[][] { new String[] { Ndef.class.getName() },
				new String[] { IsoDep.class.getName() },
				new String[] { NfcA.class.getName() },
				new String[] { NfcB.class.getName() },
				new String[] { MifareClassic.class.getName() },
				new String[] { MifareUltralight.class.getName() },
				new String[] { NdefFormatable.class.getName() },
				new String[] { NfcV.class.getName() },
				new String[] { NfcF.class.getName() }, };

		// 获取NFC适配器
		mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

		// A disabled adapter is treated like a missing one. finish() returns normally, so onCreate
		// carries on after this.
		if (mNfcAdapter == null || !mNfcAdapter.isEnabled()) {
			LogUtil.error("devuser/nfc", TAG_ASSIST + "NFCAdapter NULL!!!");
			Toast.makeText(mContext, "NFCAdapter NULL", Toast.LENGTH_SHORT)
					.show();
			this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onActivityResult");

		// Any result returned to this screen closes it the same way the back key does.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	/**
	 * called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// requestWindowFeature must come before any content is set, so it runs first.
		super.onCreate(savedInstanceState);

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onCreate");
		// 全局变量保存上下文
		mContext = this;

		// mContext must be set before initNFC, because the Toast there uses it.
		initNFC();

		// get intent when activity launched up by nfc
		onNewIntent(getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onDestroy");
	}

	// called when NFC tag detects
	@Override
	protected void onNewIntent(Intent intent) {
		// This is called with a new tag intent, and once from onCreate with the launch intent.
		super.onNewIntent(intent);

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onNewIntent");

		// 另起异步线程读取NFCTag,防止阻塞主线程
		new ReadTagTask(this, intent).execute(new Intent[] { intent });
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onPause");

		// Foreground dispatch must be turned off before the activity leaves the foreground.
		// onResume turns it back on.
		disableForegroundDispatch();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onResume");

		enableForegroundDispatch();
	}
}
