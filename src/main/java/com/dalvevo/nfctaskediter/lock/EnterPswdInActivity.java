/*
 * Asks for a password and compares it with the one passed in the intent. onCreate maps the source
 * extra to a type, 1 for EnterPswdActivity and 2 for AlarmAlertFullScreen, and attaches an
 * editor-action listener and a text watcher to the input field. On a match, checkEditText sets
 * that source screen's static close flag and then leaves this screen.
 */
package com.dalvevo.nfctaskediter.lock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.e.al.fun.AlarmAlertFullScreen;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EnterPswdInActivity extends Activity {

	/**
	 * Log lines use EnterPswdActivity's class name as their tag.
	 */
	private static final String TAG_ASSIST = "[" + EnterPswdActivity.class.getSimpleName() + "]";

	private Context mContext;
	EditText mEditText;
	private String paswdFrom = null; // 在别的界面跳转到此的最初输入的密码
	String paswdInput = null; // 在此界面输入框中输入的密码
	private int type = 0; // 说明是从哪里跳转到此的，采用常量值区分

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_lk_pasw);
		mContext = this;

		LogUtil.info("devuser/nfc", TAG_ASSIST + "onCreate..");
		// 页面跳转时获取一些必要信息，如密码和来源
		paswdFrom = getIntent().getStringExtra("paswd_value");
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "hasPaswdFrom=" + (paswdFrom != null));
		String paswdFromPreviousActivity = getIntent().getStringExtra("paswd_from");
		// If either extra is missing, the input field gets no listeners.
		if (paswdFrom == null || paswdFromPreviousActivity == null) {
			LogUtil.error("devuser/nfc", TAG_ASSIST + "Wrong in onCreate..");
			return;
		}
		// 来自于AlarmAlertFullScreen的解锁
		if (paswdFromPreviousActivity.equals("AlarmAlertFullScreen")) {
			type = 2;
		} else if (paswdFromPreviousActivity.equals("EnterPswdActivity")) {
			// Any other source leaves type at 0, so a match only closes this screen.
			type = 1;
		}
		initUI();
	}

	/**
	 * paswdInput must be non-null before this runs. Empty input only logs a warning. A match sets
	 * the flag the source screen reads when it resumes and closes this screen. Any other input
	 * shows an error toast and keeps the screen open.
	 */
	final void checkEditText() {
		if (paswdInput.isEmpty()) {
			LogUtil.warn("devuser/nfc", TAG_ASSIST + "密码不能为空..");
		} else if (paswdInput.equals(paswdFrom)) {
			if (type == 1) {
				EnterPswdActivity.isThisActCloseNeed = true;
			} else if (type == 2) {
				AlarmAlertFullScreen.isThisActCloseNeed = true;
			}
			this.onBackPressed();
		} else {
			Toast.makeText(this, this.getString(R.string.edit_lock_tips_3), Toast.LENGTH_SHORT).show();
		}
	}

	private void initUI() {
		// 初始化布局控件，并设置响应接口
		mEditText = (EditText) findViewById(R.id.et);
		mEditText.setOnEditorActionListener(new PaswdInputListener(this));
		mEditText.addTextChangedListener(new PasswordTextWatcher(this));
	}

}
