package com.dalvevo.nfcshareport.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.RecordInserter;
import daldenex.android.lib.log.LogUtil;

import com.obnonix.nail.R;

public class WebsiteActivity extends Activity {
	static final String TAG_ASSIST = "[" + WebsiteActivity.class.getSimpleName() + "]";
	
	private Button mButton1, mButton2;
	private Button mButtonWrtie, mButtonBack;
	Context mContext = null;
	EditText mEditText;
	RecordInserter dbHelper;

	@SuppressLint("NewApi")
	public static void copy(String content, Context context) {
		// 得到剪贴板管理器
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text is trimmed before it is placed on the clipboard.
		cmb.setText(content.trim());
	}

	private void initClick() {
		mButtonBack.setOnClickListener(new WebsiteBackClickListener(this));
		mButtonWrtie.setOnClickListener(new WebsiteSaveClickListener(this));
		mButton1.setOnClickListener(new WebsitePickClickListener(this));
		mButton2.setOnClickListener(new ZxingScanClickListener(this));
		mEditText.setOnEditorActionListener(new WebsiteEditorActionListener(this));
		mEditText.addTextChangedListener(new WebsiteTextWatcher(this));
	}
	
    private void initUI() {
        mButton1 = (Button) findViewById(R.id.aw_btn1);
        mButton2 = (Button) findViewById(R.id.aw_btn2);
        mButtonWrtie = (Button) findViewById(R.id.aw_btn_write);
        mButtonBack = (Button) findViewById(R.id.aw_btn_back);
        mEditText = (EditText) findViewById(R.id.aw_et_input);
        // The cursor goes after the prefix so typing continues the address.
        mEditText.setText("http://");
        mEditText.setSelection("http://".length());
    }

	/**
	 * 开启数据库写入线程
	 */
	final void start_db_write() {
		// Runs WebsiteSaveRunnable on a new thread, off the UI thread.
		new Thread(new WebsiteSaveRunnable(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理扫描结果（在界面上显示）
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				Bundle bundle = data.getExtras();
				String scanResult = bundle.getString("result");
				AppSettings.address = scanResult;
				LogUtil.error("appdev/nfc", TAG_ASSIST + "str=" + scanResult);
				if (scanResult != null) {
					mEditText.setText(scanResult);
					mEditText.setSelection(scanResult.length());
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_website);
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;
		dbHelper = new RecordInserter();
		initUI();
		initClick();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@SuppressLint("NewApi")
	public String paste(Context context) {
		String strData = "";
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		if (!(cmb.hasPrimaryClip())) {
			Toast.makeText(context, R.string.paster_null, Toast.LENGTH_SHORT)
					.show();// 提示
			LogUtil.error("appdev/nfc", TAG_ASSIST + "NO Data in ClipboardManager");
			strData = null;
		} else {
			ClipData cd = cmb.getPrimaryClip();
			int count = cd.getItemCount();
			for (int i = 0; i < count; i++) {
				ClipData.Item item = cd.getItemAt(i);
				CharSequence str = item.coerceToText(context);
				LogUtil.error("appdev/nfc", TAG_ASSIST + "item : " + i + ": " + str);
				strData += str;
			}
		}
		return strData;

	}

}
