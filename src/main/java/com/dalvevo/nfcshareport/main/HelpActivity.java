/*
 * Shows the help screen. onCreate inflates the layout, then initUI finds three buttons, a back
 * image and a note view and sets a fixed notice text. initClick then attaches one listener to each
 * of the four views, passing this activity. initClick depends on initUI having assigned the view
 * fields. openUrlByBrowse opens a URL in a browser activity named by an explicit class.
 */
package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonix.nail.R;

/**
 * 帮助界面
 *
 */
public class HelpActivity extends Activity {

	private static final String TAG_ASSIST = "[" + HelpActivity.class.getSimpleName() + "]";
	
	Context mContext =null;
	private ImageView mImageView;
	private Button mButton1;
	private Button mButton2;
	private Button mButton3;
	private TextView mTextView = null;
	
	private void initClick()
	{
		mImageView.setOnClickListener(new HelpBackClickListener(this));
		mButton2.setOnClickListener(new FaqClickListener(this));
		mButton3.setOnClickListener(new HelpWebClickListener(this));		
		mButton1.setOnClickListener(new HelpContactClickListener(this));		
	}
		
	private void initUI()
	{
		mButton1 = (Button) findViewById(R.id.ah_btn_1);
		mButton2 = (Button) findViewById(R.id.ah_btn_2);
		mButton3 = (Button) findViewById(R.id.ah_btn_3);
		mImageView = (ImageView) findViewById(R.id.ah_back);
        mTextView = (TextView) findViewById(R.id.av_tv_note);		
		mTextView.setText("\u4ea4\u4ed8\u6d4b\u8bd5\u7248\u672c\uff0c\u4e0d\u5f97\u7528\u4e8e\u5546\u4e1a\u7528\u9014!");
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_help);		
		
		mContext =this;
		
		initUI();
		// Must run after initUI, since it dereferences the view fields that initUI assigns.
		initClick();	
	}
	
	private void openUrlByBrowse(String strUrl)
	{
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(strUrl);
		intent.setData(content_url);
		// The explicit class name pins the intent to that package's activity, so startActivity
		// throws ActivityNotFoundException on a device without it.
		intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
		startActivity(intent);
	}
	
	private void setListen() {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		setListen();
	}
}
