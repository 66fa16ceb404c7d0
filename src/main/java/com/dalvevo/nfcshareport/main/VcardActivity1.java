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

/**
 * vCard for the chip: name, phone and email share a budget of 60 bytes.
 */
public class VcardActivity1 extends Activity {

	/**
	 * Shown to the user as the byte limit in the label under the inputs.
	 */
	private static final int MAX_COUNT = 60;

	static final String TAG_ASSIST = "[" + VcardActivity1.class.getSimpleName() + "]";

	static Context mContext = null;
	EditText mEditText1;
	EditText mEditText2;
	EditText mEditText3;
	TextView mTextView3;
	private Button mButtonBack;
	private Button mButtonWrtie;
	RecordInserter dbHelper;

	private void initClick()
	{
		mButtonBack.setOnClickListener(new BackClickListener(this));
		mButtonWrtie.setOnClickListener(new VcardWriteClickListener(this));
		mEditText1.setOnEditorActionListener(new NameEditorActionListener(this));
		mEditText1.addTextChangedListener(new NameTextWatcher(this));
		mEditText2.setOnEditorActionListener(new PhoneEditorActionListener(this));
		mEditText2.addTextChangedListener(new PhoneTextWatcher(this));
		mEditText3.setOnEditorActionListener(new EmailEditorActionListener(this));
		mEditText3.addTextChangedListener(new EmailTextWatcher(this));
	}

	private void initUI()
	{
		mButtonWrtie = (Button) findViewById(R.id.av1_btn_write);
		mButtonBack = (Button) findViewById(R.id.av1_btn_back);
		mEditText1 = (EditText) findViewById(R.id.av1_et_name);
		mEditText2 = (EditText) findViewById(R.id.av1_et_phone);
		mEditText3 = (EditText) findViewById(R.id.av1_et_email);
		mTextView3 = (TextView) findViewById(R.id.av1_tv_words_limit);
		mTextView3.setText(getString(R.string.words_limit) + " " + MAX_COUNT);
	}

	/**
	 * The save runs on a new thread, so the database write stays off the UI thread.
	 */
	final void start_db_write() {
		new Thread(new SaveVcardRunnable(this)).start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_vcard1);
		LogUtil.info("nfcshare/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;
		dbHelper = new RecordInserter();

		initUI();
		initClick();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mContext == this) {
			mContext = null;
		}
	}
}
