/*
 * Notice screen with yes and no buttons that open password setup or go back through listener
 * objects. It closes itself on resume when the static flag isThisActCloseNeed is set. onCreate
 * clears that flag and binds the views only when the intent carries an "lk_from" extra.
 */
package com.dalvevo.nfctaskediter.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditLkTipsShowActivity extends Activity {
	private static final String TAG_ASSIST = "["
			+ EditLkTipsShowActivity.class.getSimpleName() + "]";
	private Context mContext = null;
	private TextView mTextView = null;
	private Button mButton1, mButton2;
	/**
	 * Public and static, so other code can set it to make this screen close when it next reaches
	 * onResume. It is cleared in onCreate only when "lk_from" is present.
	 */
	public static boolean isThisActCloseNeed = false;

	private void initUI() {
		initYesNoButton();
		mTextView = (TextView) findViewById(R.id.tv);
	}

	private void initYesNoButton() {
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		// Both listeners receive this activity, so they can act on it from their click handlers.
		mButton1.setOnClickListener(new TipsPasswdClickListener(this));
		mButton2.setOnClickListener(new TipsBackClickListener(this));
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
		setContentView(R.layout.activity_edit_lock_notice);
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onCreate");
		mContext = this;
		Intent intent = getIntent();
		String lk_str_rfom = intent.getStringExtra("lk_from");
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "lk_str_rfom=" + lk_str_rfom);
		if (null != lk_str_rfom)// OK,next
		{
			// Clears any close request left from an earlier instance, so a new screen is not
			// closed on its first onResume.
			isThisActCloseNeed = false;
			initUI();
		} else {
			LogUtil.error("appdev/nfc",TAG_ASSIST + "onCreate into NULL1");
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
		// A pending close request takes effect when the screen returns to the foreground, for
		// example after the next screen sets the flag and the user comes back.
		if (isThisActCloseNeed)
			onBackPressed();
	}

}
