/*
 * Shows a choice screen with a back button and two tappable images, each given its own listener
 * that receives this activity. onCreate reads the "choose_name" intent extra and maps it to the
 * mChooseFrom code before initUI wires the listeners. The static mContext points at the most
 * recently created instance. onDestroy clears it only when it still points at the instance being
 * destroyed.
 */
package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class ChooseActivity extends Activity {

	private static final String TAG_ASSIST = "[" + ChooseActivity.class.getSimpleName() + "]";
	/**
	 * Static, so it holds whichever instance ran onCreate last, until that instance is destroyed, and is shared by all instances.
	 */
	static Context mContext =null;
	private Button mButton;
	private ImageView mImageChip;
	private ImageView mImageCloud;
	/**
	 * Source code: 1 for "vcard", 3 for "sms", 0 for anything else; it is set in onCreate before
	 * initUI attaches the listeners.
	 */
	int mChooseFrom = 0;
	
	private void initUI()
	{
		mButton = (Button) findViewById(R.id.ac_btn_back);
		mButton.setOnClickListener(new ChooseBackListener(this));
		
		mImageChip = (ImageView) findViewById(R.id.ac_chip);
		mImageChip.setOnClickListener(new ChooseNavigationListener(this));
		
		mImageCloud = (ImageView) findViewById(R.id.ac_cloud);
		mImageCloud.setOnClickListener(new ChooseNavClickListener(this));
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_choose);
		
		mContext =this;
		
		String strFrom = getIntent().getStringExtra("choose_name");
		
		LogUtil.info("daldenex/nfc",TAG_ASSIST + "into onCreate,strFrom=" + strFrom);
		
		// The intent must carry "choose_name", because strFrom is dereferenced here without a null
		// check.
		if(strFrom.equals("vcard"))
		{
			mChooseFrom = 1;
		}
		else if(strFrom.equals("sms"))
		{
			mChooseFrom = 3;
		}
		else
			mChooseFrom = 0;
		
		initUI();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	protected void onDestroy(){
		super.onDestroy();
		// The identity check keeps a newer instance's reference intact when an older instance is
		// destroyed after it.
		if (mContext == this) {
			mContext = null;
		}
		finish();
	}
	
	protected void onPause(){
		super.onPause();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "onPause");
	}
	
	protected void onResume(){
		super.onResume();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "onResume");
	}
}
