/*
 * Screen lock settings screen: onCreate inflates the layout and initUI fills three ImgBtnView rows
 * with an icon, two text lines, a selector background and a click listener, plus a back icon. A
 * public static flag, isThisActCloseNeed, is cleared on each create and checked on each resume;
 * when true, the screen closes itself through onBackPressed.
 */
package com.dalvevo.nfctaskediter.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalvevo.nfctaskediter.ui.ImgBtnView;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

public class ScreenLockActivity extends Activity {
	
	/**
	 * Prefix "[ScreenLockActivity]" put in front of every log line of this class.
	 */
	private static final String TAG_ASSIST = "["
			+ ScreenLockActivity.class.getSimpleName() + "]";
	
	private Context mContext = null;
	
	private ImageView mBackImageView;//titleBar back

	/**
	 * Rows 1 to 3 get ScreenLockPasswdSetClickListener, ScreenLockBgSetClickListener and
	 * ScreenLockOcSetClickListener in that order.
	 */
	private ImgBtnView mLibImgBtnView1,mLibImgBtnView2,mLibImgBtnView3;
	
	/* When set, this activity closes itself on resume */
	public static boolean isThisActCloseNeed = false;

	/**
	 * Each row is filled the same way: find by id, icon, a two-line text array, the shared
	 * selector_edit_item background, then its listener.
	 */
	private void initUI() {

		mBackImageView = (ImageView) findViewById(R.id.aesl_iv_back);
		mBackImageView.setOnClickListener(new ScreenLockBackClickListener(this));
		
		mLibImgBtnView2 = (ImgBtnView) findViewById(R.id.aesl_view2);
		mLibImgBtnView2.setImageResource(R.drawable.ic_autodefine);
		mLibImgBtnView2.setText(new String[] {
				getString(R.string.edit_sl_name21),
				getString(R.string.edit_sl_name22) });
		mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(
				(R.drawable.selector_edit_item)));
		/*config onListener*/
		mLibImgBtnView2.setOnClickListener(new ScreenLockBgSetClickListener(this));
		
		mLibImgBtnView3 = (ImgBtnView) findViewById(R.id.aesl_view3);
		mLibImgBtnView3.setImageResource(R.drawable.ic_power);
		mLibImgBtnView3.setText(new String[] {
				getString(R.string.edit_sl_name31),
				getString(R.string.edit_sl_name32) });
		mLibImgBtnView3.setLayoutBackgroud(getResources().getDrawable(
				(R.drawable.selector_edit_item)));
		/*config onListener*/
		mLibImgBtnView3.setOnClickListener(new ScreenLockOcSetClickListener(this));	

		mLibImgBtnView1 = (ImgBtnView) findViewById(R.id.aesl_view1);
		mLibImgBtnView1.setImageResource(R.drawable.ic_alarm_password);
		mLibImgBtnView1.setText(new String[] {
				getString(R.string.edit_sl_name11),
				getString(R.string.edit_sl_name12) });
		/*config background*/
		mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(
				(R.drawable.selector_edit_item)));
		
		/*config onListener*/
		mLibImgBtnView1.setOnClickListener(new ScreenLockPasswdSetClickListener(this));
	}

	/* Handles the back key */
	@Override
	public void onBackPressed() {
		// Finishes the activity before handing the key to the base class; any exception from
		// either call is caught and dropped.
		try {
			this.finish();
			super.onBackPressed();
		} catch (Exception e) {}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_sl);
		LogUtil.debug("appdev/nfc", TAG_ASSIST+"into onCreate");

		mContext = this;

		// edit_to is read only to be logged; nothing else in this class uses it.
		Intent receivedIntent = getIntent();
		String edit_str_to = receivedIntent.getStringExtra("edit_to");
		
		LogUtil.debug("appdev/nfc", TAG_ASSIST+"edit_str_to="+edit_str_to);
		
		// The static flag outlives this instance, so it is cleared here; otherwise a true value
		// left by an earlier instance would close the new one at its first resume.
		isThisActCloseNeed = false;
		
		initUI(); //UI
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("appdev/nfc", TAG_ASSIST+"into onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("appdev/nfc", TAG_ASSIST+"into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("appdev/nfc", TAG_ASSIST+"into onResume");
		/*Whether the current activity need to be closed*/
		if (isThisActCloseNeed) {
			// The flag is not cleared here, so it stays true until the next onCreate resets it.
			onBackPressed();
		}		
	}
}
