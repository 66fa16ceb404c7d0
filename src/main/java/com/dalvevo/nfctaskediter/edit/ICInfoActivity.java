/*
 * IC card menu with two items, card search and card charge, each wired to its own listener class,
 * plus a back image. Other code can set the static isThisActCloseNeed so the screen closes the
 * next time it resumes. onCreate clears that flag, so a new instance starts open.
 */
package com.dalvevo.nfctaskediter.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalvevo.nfctaskediter.ui.ImgBtnView;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

public class ICInfoActivity extends Activity
{

	// Edit Life Cycle Flag
	public static boolean isThisActCloseNeed = false;

	private ImgBtnView mLibImgBtnView1;// IC card search
	private ImgBtnView mLibImgBtnView2;// IC card charge

	static final String TAG_ASSIST = "["
			+ ICInfoActivity.class.getSimpleName() + "]";

	private Context mContext = null;

	private ImageView mBackImageView;

	private void initUI() {
		// Edit Funtion Image Button
		mBackImageView = (ImageView) findViewById(R.id.aei_iv_back);
		mBackImageView.setOnClickListener(new IcInfoBackListener(this));

		mLibImgBtnView1 = (ImgBtnView) findViewById(R.id.aei_view1);
		mLibImgBtnView1.setImageResource(R.drawable.ic_iccard_search);
		// Only the title is given; the second text line stays null.
		mLibImgBtnView1.setText(new String[] {
				getString(R.string.edit_ic_name11), null });
		mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(
				R.drawable.selector_edit_item));
		mLibImgBtnView1.setOnClickListener(new IcInfoEditCardListener(this));

		mLibImgBtnView2 = (ImgBtnView) findViewById(R.id.aei_view2);
		mLibImgBtnView2.setImageResource(R.drawable.ic_menu_iccard_chager);
		mLibImgBtnView2.setText(new String[] {
				getString(R.string.edit_ic_name21), null });
		mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(
				R.drawable.selector_edit_item));
		mLibImgBtnView2.setOnClickListener(new IcInfoHelpListener(this));

	}

	/**
	 * Finishes, then lets the base class handle back too, swallowing any exception.
	 */
	@Override
	public void onBackPressed()
	{
		try
		{
			finish();
			super.onBackPressed();
		} catch (Exception e)
		{
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_ic);

		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;
		// Get Intent Extra value
		String edit_str_to = getIntent().getStringExtra("edit_to");
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "edit_str_to=" + edit_str_to);
		isThisActCloseNeed = false;
		
		initUI();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onResume");
		
		// Check Edit Activity Close
		if (isThisActCloseNeed)
		{
			onBackPressed();
		}
	}

}
