/*
 * Confirmation dialog for deleting one memo. onCreate stores the "mm_title" extra, then
 * initYesNoButton creates the shared DbHelper if needed and attaches yes/no listeners that receive
 * the activity. dbHelperMM is public and static, so one instance outlives individual dialogs and
 * other classes can reach it.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;

import com.dalvevo.nfctaskediter.db.DbHelper;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

/**
 * 备忘录删除确认界面
 */
public class EditMMDelActivity extends Activity {

	Context mContext = null;

	private static final String TAG_ASSIST = "[" + EditMMDelActivity.class.getSimpleName() + "]";

	// 直接定义
	private Button mButton1;
	private Button mButton2;

	Handler m_handler = new Handler();
	Runnable runnable = new EditMMDelBackRunnable(this);

	/**
	 * Remains null when the intent carries no "mm_title" extra.
	 */
	String mTitle = null;
	public static DbHelper dbHelperMM = null;

	private void initUI() {
		initYesNoButton();

	}

	private void initYesNoButton() {

		// Created on first use only; later dialogs in the same process reuse the same instance.
		if (dbHelperMM == null)
		{
			dbHelperMM = new DbHelper();
		}

		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);

		mButton1.setOnClickListener(new EditMMDelClickListener(this));
		mButton2.setOnClickListener(new EditMMDelBackClickListener(this));

	}

	@Override
	public void onBackPressed() {
		// do something on back.
		try {
			// Calls finish and then the default back handling; any exception from either is
			// swallowed.
			finish();
			super.onBackPressed();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_edit_mm_del);
		
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

		String temp = this.getIntent().getStringExtra("mm_from");

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "mm_from=" + temp);

		String lk_str_title = this.getIntent().getStringExtra("mm_title");

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "lk_str_title=" + lk_str_title);

		if (lk_str_title != null) {
			mTitle = lk_str_title;
		}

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

		// The back key goes to onBackPressed and is consumed; other keys use the default handling.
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
