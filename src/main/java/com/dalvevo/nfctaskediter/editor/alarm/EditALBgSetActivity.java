/*
 * Lets the user pick an image for the alarm background and show its file name. When started with
 * an "al_from" extra, it wires the yes/no and custom/default buttons and at once marks slot 5 in
 * AlarmActivity's static state as set. imgClick starts the system picker with request code 1.
 * onActivityResult turns the returned Uri into a file path and displays the last segment. Pressing
 * back clears slot 5 again before the screen closes.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.editor.quickstart.FilePathResolver;
import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.File;

public class EditALBgSetActivity extends Activity
{
	/** for debug */
	static final String TAG_ASSIST = "[" + EditALBgSetActivity.class.getSimpleName() + "]";
	
	Context mContext = null;
	
	TextView mTextView= null;
	LinearLayout llBgLayout;
	
	private TextView tvBgTextView = null;
	String mediaName = null;
	/**
	 * Path resolved from the picked Uri. It is null until a pick succeeds, and mediaName above
	 * keeps only its final segment.
	 */
	String mediaSring = null;
	private ImageView ivBgImageView = null;
	Boolean bCheckCustom = true;
	
	private Button mButton1 = null;
	private Button mButton2 = null;
	private Button mButton11 = null;
	private Button mButton22 = null;
	
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs it, which for an
	 * activity is the main thread.
	 */
	Handler m_handler = new Handler();
	Runnable runnable = new BgBackRunnable(this);
	
	final void imgClick()
	{//pick an image
			Intent getImageByalbum = new Intent();
			// ACTION_OPEN_DOCUMENT exists from API 19, so older releases fall back to
			// ACTION_GET_CONTENT. Either way, the result comes back to onActivityResult under
			// request code 1, the only code it handles.
			if (android.os.Build.VERSION.SDK_INT >= 19)
				getImageByalbum.setAction(Intent.ACTION_OPEN_DOCUMENT);
			else
				getImageByalbum.setAction(Intent.ACTION_GET_CONTENT);
			getImageByalbum.addCategory(Intent.CATEGORY_OPENABLE);
			getImageByalbum.setType("image/*");
			startActivityForResult(getImageByalbum, 1);
	}
    
    /**
     * Binds the file-name label, hidden until a file is chosen, and the tappable preview, then
     * opens the picker straight away. onActivityResult writes to tvBgTextView, so this must have
     * run before a pick result arrives.
     */
    final void initBgUI()
    {
    	tvBgTextView		= (TextView) findViewById(R.id.tv_bg);
    	tvBgTextView.setVisibility(View.GONE);
    	
    	ivBgImageView		= (ImageView) findViewById(R.id.iv_bg);
    	ivBgImageView.setOnClickListener(new BgImageClickListener(this));
    	
		imgClick();
    }
    
    
    /**
     * Runs when the screen opens, before any image is picked. The back key in onKeyDown undoes the
     * flag, button text and set-state writes, but not the value "1".
     */
    private void initCheck()
    {
    	//set check flag & display string
		AlarmActivity.setAlCheckFlag(5,true);
		AlarmActivity.setBtnAftercheck(5,getString(R.string.edit_al_tips61));
		
		AlarmActivity.mAlProfile.setAlBgSetSt(true);
		AlarmActivity.mAlProfile.setAlBgSetValue("1");
    }
	

	
	private void initYesNoButton()
    {   	
    	mButton1 = (Button) findViewById(R.id.yes);
    	mButton2= (Button) findViewById(R.id.no);
    	
    	mButton1.setOnClickListener(new BgConfirmClickListener(this));
    	mButton2.setOnClickListener(new BgClearClickListener(this));
    }
    
   private void initUI()
   {
	   initYesNoButton();
	   	   
	   mTextView			= (TextView)findViewById(R.id.tv);
	   llBgLayout			= (LinearLayout) findViewById(R.id.ll_bg);
	   llBgLayout.setVisibility(View.GONE);
	   mButton11 = (Button) findViewById(R.id.btn1);
	   mButton11.setOnClickListener(new BgCustomClickListener(this));
	   
	   mButton22 = (Button) findViewById(R.id.btn2);
	   mButton22.setOnClickListener(new BgDefaultClickListener(this));
   }

    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
    	super.onActivityResult(requestCode, resultCode, data);
	 
	    switch (requestCode) 
	    {
		case 1:
		{
			if (resultCode == RESULT_OK) 
			{	
				Uri uri = data.getData();
				LogUtil.debug("taskeditor/nfc", TAG_ASSIST +"uri="+uri.toString());
		    	String[] uris = uri.toString().split("\\//");
		    	if(uris[0].contains("content"))
		    	{		
		    		mediaSring =  FilePathResolver.getFilePath(this, uri);
				}
		    	else if(uris[0].contains("file"))
		    	{		
		    		mediaSring = uris[1].toString();
				}
		    	LogUtil.debug("taskeditor/nfc", TAG_ASSIST + "mediaSring="+mediaSring);
		    	// Null when the resolver gives no path, or when the scheme is neither content nor
		    	// file. In that case the screen closes without showing a name.
		    	if(mediaSring==null)
				{		
		    		onBackPressed();
		    		break;
		        }	
				 // trim drops surrounding whitespace. getName keeps the text after the last
				 // separator, so "/sdcard/a.jpg" yields "a.jpg".
				 File file = new File(mediaSring.trim());
		  		 mediaName = file.getName();
				 LogUtil.debug("taskeditor/nfc", TAG_ASSIST + "mediaName="+mediaName);	
				
				 tvBgTextView.setText(mediaName);
				 tvBgTextView.setVisibility(View.VISIBLE);
			 }
			
		     break;
		}
		default:
			break;
	    }
	}

    
    @Override
	public void onBackPressed()
	{
    	// finish runs first; an exception from it or from the superclass back handling is caught
    	// and ignored.
    	try
		{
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
        setContentView(R.layout.activity_edit_al_bg);
        LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onCreate");
        
        mContext = this;
        Intent intent = getIntent();
		String al_str_rfom = intent.getStringExtra("al_from");
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "al_str_rfom=" + al_str_rfom);
		// Without the extra, no listeners are attached and no AlarmActivity state is written; only
		// an error is logged.
		if((al_str_rfom != null))
		{
			initUI();
			initCheck();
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
		// Clears slot 5's check flag, button text and the profile's background set-state, then
		// closes. Returning true marks the key as handled.
		case KeyEvent.KEYCODE_BACK:
			AlarmActivity.setAlCheckFlag(5,false);
			AlarmActivity.setBtnAftercheck(5,null);
			AlarmActivity.mAlProfile.setAlBgSetSt(false);
			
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
