/*
 * Provides the screen for entering SMS text to save. initUI finds the views, moves the cursor to
 * the end of the text and shows the length-limit label. initClick attaches listeners for back,
 * write, editor actions and text changes, each receiving this activity. start_db_write runs
 * SmsSaveRunnable on a new background thread. dbHelper is created in onCreate before any listener
 * is attached.
 */
package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvevo.nfcshareport.database.RecordInserter;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class SmsActivity1 extends Activity {

	/**
	 * Within this class it is used only to build the limit label text.
	 */
	private static final int MAX_COUNT = 130;

	static final String TAG_ASSIST = "[" + SmsActivity1.class.getSimpleName() + "]";

	Context mContext =null;
	EditText mEditText;
	private Button mButtonBack;
	TextView mTextView;
	private Button mButtonWrtie;
	RecordInserter dbHelper;

	private long calculateLength(CharSequence c) {
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		LogUtil.info("daldenex/nfc",TAG_ASSIST + "len=" + len);
		return Math.round(len);
	}

	private void initClick()
	{
		mButtonBack.setOnClickListener(new SmsBackClickListener(this));
		mButtonWrtie.setOnClickListener(new SmsWriteClickListener(this));
		mEditText.setOnEditorActionListener(new SmsEditorActionListener(this));
		mEditText.addTextChangedListener(new SmsTextWatcher(this));
	}
	
	private void initUI()
	{
		mButtonWrtie = (Button)findViewById(R.id.as_btn_write);
		mButtonBack = (Button)findViewById(R.id.as_btn_back);
		mEditText = (EditText) findViewById(R.id.as_et_input);
		mEditText.setSelection(mEditText.length());//将光标移至文字尾
		mTextView = (TextView) findViewById(R.id.as_tv_words_limit);
		// The label is built from the resource string followed by a space and the number, for
		// example "<limit text> 130".
		mTextView.setText(getString(R.string.words_limit) + " " + MAX_COUNT);
	}
	
	final void start_db_write() {

		// Each call starts a separate thread, so two calls run two SmsSaveRunnable instances
		// concurrently.
		new Thread(new SmsSaveRunnable(this)).start();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_sms1);
		LogUtil.info("daldenex/nfc",TAG_ASSIST + "into onCreate");
		
		mContext =this;
		// Created before initClick, so the inserter already exists when any listener first fires.
		dbHelper = new RecordInserter();
		
		initUI();
		initClick();
	}

	protected void onDestroy(){
		super.onDestroy();
	}
	
	protected void onPause(){
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
