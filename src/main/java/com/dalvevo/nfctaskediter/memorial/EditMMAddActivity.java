/*
 * Shows a dialog with title and content fields and yes/no buttons for adding a memo. onCreate sets
 * the layout, opens the preferences file named from AppConfig.key plus
 * "EditMMOCSetActivityUidSave", then wires the views. Each listener receives the activity itself,
 * and the package-visible fields and saveMMInfo are what same-package classes can reach.
 * EditMMOCSetActivity opens the same preferences file, so both screens share the "uid" and
 * "switch_open" values.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

/**
 * 编辑备忘录登记界面
 */
public class EditMMAddActivity extends Activity {

	Context mContext = null;

	/**
	 * Built from EditMMOCSetActivity's simple name, so log lines from this screen carry that
	 * class's tag.
	 */
	private static final String TAG_ASSIST = "[" + EditMMOCSetActivity.class.getSimpleName() + "]";

	// 直接定义
	private Button mButton1;
	private Button mButton2;

	private Handler m_handler = new Handler();
	private Runnable runnable = new EditMMAddBackRunnable(this);

	/**
	 * Stays null until onCreate assigns it, so saveMMInfo must not run before onCreate.
	 */
	SharedPreferences sp;

	EditText mEditTextTitle;
	EditText mEditTextContent;

	String mStrTitle;
	String mStrContent;
	
	private String mStrToWrite;

	private void initUI()
	{
		initYesNoButton();

		mEditTextTitle = (EditText)findViewById(R.id.demm_et_title);

		mEditTextTitle.setOnEditorActionListener(new EditMMAddTitleEditorListener(this));
		mEditTextTitle.addTextChangedListener(new AddTitleWatcher(this));

		mEditTextContent = (EditText)findViewById(R.id.demm_et_content);
		mEditTextContent.setOnEditorActionListener(new EditMMAddContentEditorListener(this));
		mEditTextContent.addTextChangedListener(new AddContentWatcher(this));

	}

	// / Yes:保存，No:取消
	private void initYesNoButton() {
		
		// A one-element array gives the save listener a flag it can change after construction; a
		// plain final boolean could not be changed. It starts false.
		final boolean []isOkToWrite = {false};

		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);

		mButton1.setOnClickListener(new EditMMAddSaveClickListener(this, isOkToWrite));
		mButton2.setOnClickListener(new EditMMAddBackClickListener(this));

	}
	
	/**
	 * Writes both keys in one editor and uses commit, which stores them synchronously before
	 * returning; package-private so listeners in this package can call it.
	 */
	final void saveMMInfo(String strUid, int on)
	{
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("uid", strUid);
		editor.putInt("switch_open", on);
		editor.commit();
	}

	@Override
	public void onBackPressed() {
		// do something on back.
		try {
			// Any exception from finish is swallowed and the screen stays open.
			finish();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_edit_mm_add);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

		String lk_str_rfom = this.getIntent().getStringExtra("mm_from");

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "mm_from=" + lk_str_rfom);

		// 导入保存的UID字符串

		sp = mContext.getSharedPreferences(AppConfig.key + "EditMMOCSetActivityUidSave",
				Context.MODE_PRIVATE);
		
		// Must follow setContentView so the findViewById calls resolve, and follow the sp
		// assignment so a save from a button sees a non-null editor source.
		initUI();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bresult = false;

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onKeyDown,keyCode=" + keyCode);

		// The back key is routed to onBackPressed and reported as handled; every other key goes to
		// the default handling.
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: {
			onBackPressed();
			bresult = true;
		}
			break;

		default: {

			bresult = super.onKeyDown(keyCode, event);
		}
			break;

		}
		return bresult;
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onResume");
	}

}
