/*
 * Collects a password for the alarm through two text fields. Each field gets its own editor-action
 * listener and text watcher, both built around this activity. The yes/no buttons get confirm and
 * clear listeners. All of this is wired only when the launching intent carries an "al_from" extra.
 * Pressing back clears slot 4 in AlarmActivity's static state (check flag, button text and
 * password set-state) before closing.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditALPasswdSetActivity extends Activity
{
	/** for debug */
	static final String TAG_ASSIST = "[" + EditALPasswdSetActivity.class.getSimpleName() + "]";
	
	Context mContext = null;
	
	EditText mEditText1;
	EditText mEditText2;
	
	String strEditText1;
	String strEditText2;
	String strEditALPasswdSetActivity = null;
	private Button mButton1;
	private Button mButton2;
	
	Handler m_handler = new Handler();
	Runnable runnable = new PasswdBackRunnable(this);
	
	private void initYesNoButton()
    {
    	mButton1 = (Button) findViewById(R.id.yes);
    	mButton2= (Button) findViewById(R.id.no);
    	
    	mButton1.setOnClickListener(new PasswdConfirmClickListener(this));
    	mButton2.setOnClickListener(new PasswdClearClickListener(this));
    }
	
   private void initUI()
   {
	   initYesNoButton();

	   // et1 and et2 use different action and watcher classes, so edits to each field are observed
	   // separately.
	   mEditText1 = (EditText)findViewById(R.id.et1);
	   mEditText1.setOnEditorActionListener(new PasswdEditText1ActionListener(this));
	   mEditText1.addTextChangedListener(new PasswdSetTextWatcher1(this));

	   mEditText2 = (EditText)findViewById(R.id.et2);
	   mEditText2.setOnEditorActionListener(new PasswdEditText2ActionListener(this));
	   mEditText2.addTextChangedListener(new PasswdTextWatcher(this));
   }
    
    @Override
	public void onBackPressed()
	{
    	try
		{
    		// finish runs first; an exception from it or from the superclass back handling is
    		// caught and dropped.
    		finish();
			super.onBackPressed();
		}
		catch (Exception e)
		{
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_al_passwd);
        LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onCreate");
        
        mContext = this;
        Intent intent = getIntent();
		String al_str_rfom = intent.getStringExtra("al_from");
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "al_str_rfom=" + al_str_rfom);
		// Without the extra, neither field nor button gets a listener; only an error is logged.
		if((al_str_rfom != null))
		{
			initUI();
		} else
		{
			LogUtil.error("taskeditor/nfc",TAG_ASSIST+ "onCreate into NULL");
		}
    }
    
    @Override
	protected void onDestroy()
    {
        super.onDestroy();
		
        LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onDestroy");
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	boolean bRet = false;
    	
    	switch (keyCode)
    	{
		// Resets slot 4 and the profile's password set-state before closing. Returning true stops
		// further handling of the key.
		case KeyEvent.KEYCODE_BACK:
			AlarmActivity.setAlCheckFlag(4,false);
			AlarmActivity.setBtnAftercheck(4,null);
			AlarmActivity.mAlProfile.setAlPasswdSetSt(false);
			
			onBackPressed();
			bRet = true;
			break;
		default:
			bRet = super.onKeyDown(keyCode, event);
			break;
    	}
    	
    	return bRet;
    }
    
    @Override
	protected void onPause()
    {
    	super.onPause();
		
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onPause");
    }
    
    @Override
	protected void onResume()
    {
    	super.onResume();
		
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onResume");
    }
}
