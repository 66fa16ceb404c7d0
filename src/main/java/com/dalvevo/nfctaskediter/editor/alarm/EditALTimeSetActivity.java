/*
 * Screen for entering the alarm time in two text fields. Each field's editor action copies its
 * text into strEditText1 or strEditText2. TimeSaveClickListener joins them into slot 1 of
 * AlarmActivity and mAlProfile, then closes the screen 2 seconds later through m_handler and
 * runnable. Cancel and the back key clear slot 1 and the time flag instead. Listeners are attached
 * only when the intent carries "al_from".
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditALTimeSetActivity extends Activity {

	static final String TAG_ASSIST = "[" + EditALTimeSetActivity.class.getSimpleName() + "]";

	Context mContext = null;

	private Button    mButton1;
	private Button    mButton2;
	private TextView  mTextView = null;

	EditText mEditText1;
	EditText mEditText2;

	/**
	 * Set by TimeEditor1ActionListener and TimeEditor2ActionListener; save needs both to be
	 * non-null.
	 */
	String strEditText1;
	String strEditText2;

	/**
	 * The joined "hour:minute" text built on save; for example, "7" and "30" give "7:30".
	 */
	String strEditALTimeSetActivity = null;

	Handler m_handler = new Handler();

    Runnable runnable = new TimeBackRunnable(
    		EditALTimeSetActivity.this
            );

	private void initUI() {
		initYesNoButton();

		mTextView = (TextView) this.findViewById(R.id.dec_wifi_tv1);

		mEditText1 = (EditText) findViewById(R.id.et1);

		// Each field gets both an action listener and a text watcher. The action listener is what
		// fills strEditText1.
		mEditText1.setOnEditorActionListener(new TimeEditor1ActionListener(EditALTimeSetActivity.this));

		mEditText1.addTextChangedListener(new TimeEditor1TextWatcher(this));

		mEditText2 = (EditText) findViewById(R.id.et2);

		mEditText2.setOnEditorActionListener(new TimeEditor2ActionListener(
				EditALTimeSetActivity.this
				));

		mEditText2.addTextChangedListener(new TimeEditor2TextWatcher(this));

	}

	private void initYesNoButton() {
		this.mButton1 = (Button)this.findViewById(R.id.yes);
		this.mButton2 = (Button)this.findViewById(R.id.no);

		this.mButton1.setOnClickListener(new TimeSaveClickListener(
				EditALTimeSetActivity.this
				));
		this.mButton2.setOnClickListener(new TimeCancelClickListener(
				this
				));
	}

	@Override
	public void onBackPressed(){

		try {
			this.finish();
			super.onBackPressed();
		} catch (Exception e) {
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_al_time);

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

		String al_str_rfom = getIntent().getStringExtra("al_from");

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "al_str_rfom=" + al_str_rfom);

		// Without the extra no listener is attached, so the buttons and fields do nothing.
		if(al_str_rfom != null){
			initUI();
		}
		else{
			LogUtil.error("devuser/nfc", TAG_ASSIST + "onCreate into NULL");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Back clears slot 1 and the time flag like the No button, then closes. Returning true
	    // stops the default back handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {

	        // Activity退出
	    	AlarmActivity.setBtnAftercheck(1,null);
	    	AlarmActivity.setAlCheckFlag(1, false);
	    	AlarmActivity.mAlProfile.setTimeEnabled(false);
	    	this.onBackPressed();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onResume");
	}

}
