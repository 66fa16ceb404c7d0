/*
 * Top-level edit menu built from seven ImgBtnView items. Each item gets an icon, a title and
 * subtitle, the shared selector background, and its own listener class constructed with this
 * activity. A back image completes the screen. A release-test notice is shown only while
 * Flags.firstFlag is false. onCreate sets the layout before initUI, so every view lookup finds the
 * inflated views.
 */
package com.dalvevo.nfctaskediter.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.config.Flags;
import com.dalvevo.nfctaskediter.ui.ImgBtnView;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

public class EditMainActivity extends Activity
{
	private static final String TAG_ASSIST = "["
			+ EditMainActivity.class.getSimpleName() + "]";
	
	private Context mContext = null;
	
	private TextView mReleaseTestTextView;
	
	private TextView mTextView1;
	private TextView mTextView2;
	/**
	 * Numbered fields match the aem_viewN ids they are bound to; the notebook item has its own id,
	 * aem_view_notebook.
	 */
	private ImgBtnView mLibImgBtnView1;//Quick Start
	private ImgBtnView mLibImgBtnView2;//Contextual
	private ImgBtnView mLibImgBtnView3;//Lock
	private ImgBtnView mLibImgBtMemorial;//Memorial NodeBook
	private ImgBtnView mLibImgBtnView4;//IC Info
	private ImgBtnView mLibImgBtnView5;//Alarm Clock
	private ImgBtnView mLibImgBtnView6;//Screen Lock
	private ImageView mBackImageView;
	
	private void initUI()
	{		
		//Release Test Text
		mReleaseTestTextView = (TextView) findViewById(R.id.tv_release_test);
		// Fixed notice text whose visibility depends only on Flags.firstFlag, read once when the
		// screen is built; a later change to the flag shows up only when the activity is
		// recreated.
		mReleaseTestTextView.setText("交付测试版本，不得用于商业用途!!!");
		if(!Flags.firstFlag)
		{
			mReleaseTestTextView.setVisibility(View.VISIBLE);
		}else
		{
			mReleaseTestTextView.setVisibility(View.GONE);
		}
		
		//Description Text
		mTextView1 = (TextView) findViewById(R.id.aem_view01);
		mTextView2 = (TextView) findViewById(R.id.aem_view02);
		//Edit Funtion Image Button
		mLibImgBtnView1 = (ImgBtnView) findViewById(R.id.aem_view1);
		mLibImgBtnView1.setImageResource(R.drawable.ic_quickstart);
		mLibImgBtnView1.setText(new String[] {getString(R.string.edit_fun_name11),
				getString(R.string.edit_fun_name12)});
		mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView1.setOnClickListener(new EditMainQuickStartListener(this));
		
		mLibImgBtnView2 = (ImgBtnView) findViewById(R.id.aem_view2);
		mLibImgBtnView2.setImageResource(R.drawable.ic_contextual);
		mLibImgBtnView2.setText(new String[] {getString(R.string.edit_fun_name21),
				getString(R.string.edit_fun_name22)});
		mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView2.setOnClickListener(new EditMainContextualListener(this));
		
		mLibImgBtnView3 = (ImgBtnView) findViewById(R.id.aem_view3);
		mLibImgBtnView3.setImageResource(R.drawable.ic_lock);
		mLibImgBtnView3.setText(new String[] {getString(R.string.edit_fun_name31),
				getString(R.string.edit_fun_name32)});
		mLibImgBtnView3.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView3.setOnClickListener(new EditMainLockListener(this));
		
		mLibImgBtnView4 = (ImgBtnView) findViewById(R.id.aem_view4);
		mLibImgBtnView4.setImageResource(R.drawable.ic_icinfo);
		mLibImgBtnView4.setText(new String[] {getString(R.string.edit_fun_name41),
				getString(R.string.edit_fun_name42)});
		mLibImgBtnView4.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView4.setOnClickListener(new EditMainIcInfoListener(this));
		
		mLibImgBtnView5 = (ImgBtnView) findViewById(R.id.aem_view5);
		mLibImgBtnView5.setImageResource(R.drawable.ic_alarm);
		mLibImgBtnView5.setText(new String[] {getString(R.string.edit_fun_name51),
				getString(R.string.edit_fun_name52)});
		mLibImgBtnView5.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView5.setOnClickListener(new EditMainAlarmListener(this));
		
		mLibImgBtnView6 = (ImgBtnView) findViewById(R.id.aem_view6);
		mLibImgBtnView6.setImageResource(R.drawable.ic_screenlock);
		mLibImgBtnView6.setText(new String[] {getString(R.string.edit_fun_name61),
				getString(R.string.edit_fun_name62)});
		mLibImgBtnView6.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView6.setOnClickListener(new EditMainScreenLockListener(this));
		
		mLibImgBtMemorial = (ImgBtnView) findViewById(R.id.aem_view_notebook);
		mLibImgBtMemorial.setImageResource(R.drawable.ic_notebook);
		mLibImgBtMemorial.setText(new String[] {getString(R.string.edit_fun_name_notebook1),
				getString(R.string.edit_fun_name_notebook2)});
		mLibImgBtMemorial.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtMemorial.setOnClickListener(new EditMainNoteBookListener(this));
				
		
		//Back Function Image Button
		mBackImageView = (ImageView) findViewById(R.id.aem_iv_back);
		mBackImageView.setOnClickListener(new EditMainBackListener(this));
	}
	
	/**
	 * Finishes, then lets the base class handle back as well; any exception from either is
	 * swallowed.
	 */
	@Override
	public void onBackPressed()
	{
		try
		{
			finish();
			super.onBackPressed();
		}catch (Exception e) 
		{
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_main);
		
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;
		//Get Intent Extra value
		String edit_str_rfom = getIntent().getStringExtra("edit_from");
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "edit_str_rfom=" + edit_str_rfom);
		
		initUI();
	}

}
