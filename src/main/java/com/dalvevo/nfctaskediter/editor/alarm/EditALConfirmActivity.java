/*
 * Shows a yes/no dialog layout. When started with either a "qs_from" or a "ct_from" string extra,
 * it attaches confirm and back listeners to its two buttons. Unlike the other alarm editors here,
 * its back key only closes the screen and writes no AlarmActivity state. With neither extra, the
 * dialog still appears, but without button listeners, and an error is logged.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditALConfirmActivity extends Activity
{
	/** for debug */
	static final String TAG_ASSIST = "[" + EditALConfirmActivity.class.getSimpleName() + "]";
	
	Context mContext = null;
	
	private Button mButton1;
	private Button mButton2;
	private TextView mTextView = null;
	
	String strEditCT01 = null;
	
	Handler m_handler = new Handler();
	Runnable runnable = new ConfirmBackRunnable(this);
	

	private void initYesNoButton()
    {
    	mButton1 = (Button) findViewById(R.id.yes);
    	mButton2= (Button) findViewById(R.id.no);
    	
    	mButton1.setOnClickListener(new ConfirmClickListener(this));
    	mButton2.setOnClickListener(new ConfirmBackClickListener(this));
    }
	
   private void initUI()
   {
	   initYesNoButton();
	   // Only the text view is bound. Neither extra is copied into it here, so its text comes from
	   // the layout.
	   mTextView = (TextView)findViewById(R.id.dec_wifi_tv1);
   }
    
    @Override
	public void onBackPressed()
	{
    	try
		{
    		// An exception from finish or from the superclass handler is swallowed.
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
        setContentView(R.layout.dialog_edit_qs_01);
        LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onCreate");
        
        mContext = this;
        Intent intent = getIntent();
        String qs_str_rfom = intent.getStringExtra("qs_from");
        String strText = intent.getStringExtra("ct_from");
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "qs_str_rfom=" + qs_str_rfom);
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "ct_str_rfom=" + strText);
		// Either extra alone is enough; initUI is skipped only when both are null.
		if((qs_str_rfom != null) || (strText!=null))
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
		// Closes the screen and returns true so the key counts as handled.
		case KeyEvent.KEYCODE_BACK:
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
