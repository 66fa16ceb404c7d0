/*
 * Screen where the app-lock password is entered in two fields. onCreate sets up the UI only when
 * the intent carries an "lk_from" extra; it then opens the "AppLockPasswdConfig" preferences. Each
 * field gets its own editor-action listener and text watcher, and the yes and no buttons get
 * confirm and back listeners that take this activity. saveLoginInfo stores a name and password
 * pair that those handlers can write.
 */
package com.dalvevo.nfctaskediter.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditLkPasswdSetActivity extends Activity {
	final static String TAG_ASSIST = "["
			+ EditLkPasswdSetActivity.class.getSimpleName() + "]";
	Context mContext = null;
	private TextView mTextView = null;
	String strEditLkPasswdSetActivity = null;
	private Button mButton1, mButton2;
	SharedPreferences sp;
	EditText mEditText1;
	EditText mEditText2;
	String strEditText1;
	String strEditText2;

	/**
	 * Each EditText gets a separate editor-action listener and text watcher, so the first and
	 * second entries can be handled differently.
	 */
	private void initUI() {
		initYesNoButton();
		mTextView = (TextView) findViewById(R.id.tv);
		mEditText1 = (EditText) findViewById(R.id.et1);
		mEditText1
				.setOnEditorActionListener(new PasswdFirstEditorListener(this));
		mEditText1.addTextChangedListener(new PasswdFirstTextWatcher(this));
		mEditText2 = (EditText) findViewById(R.id.et2);
		mEditText2
				.setOnEditorActionListener(new PasswdSecondEditorListener(this));
		mEditText2.addTextChangedListener(new PasswdTextWatcher(this));
	}

	private void initYesNoButton() {
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		mButton1.setOnClickListener(new PasswdConfirmClickListener(this));
		mButton2.setOnClickListener(new PasswdBackClickListener(this));
	}

	/**
	 * Writes both keys in one synchronous commit; sp exists only after onCreate received
	 * "lk_from".
	 */
	final void saveLoginInfo(String name, String pass) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("username", name);
		editor.putString("password", pass);
		editor.commit();
	}

	@Override
	public void onBackPressed() {
		// Finishes first, then runs the default back handling; any exception from either call is
		// ignored.
		try {
			this.finish();
			super.onBackPressed();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_al_passwd);
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onCreate");
		mContext = this;
		Intent intent = getIntent();
		String lk_str_rfom = intent.getStringExtra("lk_from");
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "lk_str_rfom=" + lk_str_rfom);
		// Without the extra, no views or preferences are set up, and the screen stays without
		// listeners.
		if (null != lk_str_rfom)// OK,next
		{
			sp = mContext.getSharedPreferences("AppLockPasswdConfig",
					MODE_PRIVATE);
			initUI();
		} else {
			LogUtil.error("appdev/nfc",TAG_ASSIST + "onCreate into NULL");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onResume");
	}

	/**
	 * Created with the activity object; the Handler binds to the constructing thread's looper, and
	 * the runnable wraps this activity.
	 */
	Handler m_handler = new Handler();
	Runnable runnable = new PasswdBackRunnable(this);

}
