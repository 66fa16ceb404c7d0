/*
 * Password entry screen with two text fields and save/back buttons. All behaviour lives in
 * listener classes that are built with this activity. Views are wired, and the
 * "AppSLockPasswdConfig" preferences opened, only when the starting intent carries an lk_from
 * extra. saveLoginInfo stores a username and password pair in those preferences.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditSLPasswdSetActivity10 extends Activity {

	static final String TAG_ASSIST = "[" + EditSLPasswdSetActivity10.class.getSimpleName() + "]";
	/**
	 * These fields are package-private, so the listener classes given `this` can read and set
	 * them.
	 */
	Context mContext = null;
	EditText mEditText1;
	EditText mEditText2;
	SharedPreferences sp;
	String strEditText1;
	String strEditText2;

	private Button mButton1;
	private Button mButton2;

	private TextView mTextView = null;

	String strEditLkPasswdSetActivity = null;
	
	private String lk_str_rfom = null;

	Handler m_handler = new Handler();
	/**
	 * Built with this activity; the handler that would post it is created alongside it.
	 */
	Runnable runnable = new PasswdSetBackRunnable(this);

	/**
	 * Buttons are wired first; then each field gets an editor-action listener and a text watcher.
	 */
	private void initUI() {
		
		initYesNoButton();

		mTextView = (TextView) findViewById(R.id.tv);

		mEditText1 = (EditText) findViewById(R.id.et1);
		mEditText1.setOnEditorActionListener(new PasswdSetText1ActionListener(this));
		mEditText1.addTextChangedListener(new PasswdSetText1TextWatcher(this));
		
		mEditText2 = (EditText) findViewById(R.id.et2);
		mEditText2.setOnEditorActionListener(new PasswdSetText2ActionListener(this));
		mEditText2.addTextChangedListener(new PasswdSetTextWatcher(this));

	}
	
	
	private void initYesNoButton()
	{
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);

		mButton1.setOnClickListener(new PasswdSetSaveClickListener(this));
		mButton2.setOnClickListener(new PasswdSetBackClickListener(this));
	}

	/**
	 * Writes both keys in one synchronous commit. It needs `sp`, which onCreate sets only when
	 * lk_from is present.
	 */
	final void saveLoginInfo(String user, String psw) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("username", user);
		editor.putString("password", psw);
		editor.commit();
	}
	
	
    /**
     * Also reached from onKeyDown, which sends the back key here.
     */
    @Override 
    public void onBackPressed() { 
      super.onBackPressed(); 
      finish(); 
    } 

	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_al_passwd);
		
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;
		
		lk_str_rfom = getIntent().getStringExtra("lk_from");
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "lk_str_rfom=" + lk_str_rfom);
		
		// Without lk_from, `sp` stays null and no listeners are attached: the layout shows, but
		// the buttons do nothing.
		if (lk_str_rfom!=null) {


			
			sp = mContext.getSharedPreferences("AppSLockPasswdConfig", Context.MODE_PRIVATE);
			
			
			
			initUI();
		}else{	
			LogUtil.error("appdev/nfc", TAG_ASSIST + "onCreate into NULL");
		}


	}
	

	/**
	 * @see android.app.Activity#onDestroy()
	 */
	protected void onDestroy() {
		super.onDestroy();

		
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onDestroy");
		
	}

	/**
	 * @see android.app.Activity#onPause()
	 */
	protected void onPause() {
		super.onPause();
		
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onPause");

	}

	/**
	 * @see android.app.Activity#onResume()
	 */
	protected void onResume() {
		super.onResume();

		
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onResume");
		
	}

	/**
	 * 当Activity接收到按键事件时调用此方法。
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Consumes the back key after calling onBackPressed, so the default handling does not run
		// a second time.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}


}
