/*
 * Alarm editing screen with five items (time, repeat, ring, password, background) and a floating
 * confirm image placed over the bottom-right corner through the WindowManager. The edited state
 * lives in static fields: the AlarmProfile, the per-item flags and the item views. Other classes
 * can fill these through the static setters while an instance exists. onCreate builds the views
 * and a fresh profile. Each onResume attaches the overlay and a language-dependent click listener,
 * and onPause or a back press detaches it, with isAdded tracking which state it is in.
 */
package com.dalvevo.nfctaskediter.edit;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.e.al.fun.AlarmLauncher;
import com.dalvevo.nfctaskediter.editor.alarm.AlarmProfile;
import com.dalvevo.nfctaskediter.editor.alarm.AlarmProfileText;
import com.dalvevo.nfctaskediter.editor.alarm.EditALTipsShowActivity;
import com.dalvevo.nfctaskediter.ui.ImgBtnView;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

public class AlarmActivity extends Activity
{
	//Edit Life Cycle Flag
	public static boolean isThisActCloseNeed = false;
	
	/**
	 * Static so the static setBtnAftercheck can reach the items from outside; they point at the
	 * views of the instance whose initUI ran last.
	 */
	private static ImgBtnView mLibImgBtnView1;// Time Set
	private static ImgBtnView mLibImgBtnView2;// Repeat Set
	private static ImgBtnView mLibImgBtnView3;// Ring Set
	private static ImgBtnView mLibImgBtnView4;// Password Set
	private static ImgBtnView mLibImgBtnView5;// Background Set

	static final String TAG_ASSIST = "[" + AlarmActivity.class.getSimpleName()
			+ "]";
	
	/**
	 * Assigned in onCreate; the static helpers read strings through it, so they need an instance
	 * to have been created first.
	 */
	private static Context mContext = null;
	
	public static final String PREFERENCES = "AlarmClock";

	private AlarmManager mAlarmManager;

	/**
	 * True while floatView is attached to the WindowManager; it guards removeView so each addView
	 * is matched by one removal.
	 */
	private boolean isAdded = false;// Button had add?

	private static WindowManager wm;
	private static WindowManager.LayoutParams wmParams;
	private View floatView;

	private ImageView mBackImageView;
	private ImageView floaImageView;
	private ImageView floaImageViewEn;

	private String nameSave = null;

	//Is Set
	public static Boolean[] bCheckFlag = { false, false, false, false, false };
	//Data
	public static DbHelper dbHelper4 = null;
	
	//Alarm App Profile
	public static AlarmProfile mAlProfile = null;

	/**
	 * Acts on whatever mAlProfile holds; until the first onCreate that is null.
	 */
	public static void clearCtProfile()
	{
		AlarmProfile.clearAll(mAlProfile);
	}
	
	/**
	 * Opens the tips screen, passing the caller name and the tapped item as a string (flag 3 is
	 * sent as "3").
	 */
	final void doOnListener(final int flag)
	{
		final Class<EditALTipsShowActivity> classIns = EditALTipsShowActivity.class;
		ActivityUtil.startActivity(this, classIns, true, 
						new BasicNameValuePair("al_from", "AlarmActivity"),
						new BasicNameValuePair("al_from_type", String.valueOf(flag))
						);
	}
	
	/**
	 * Turns the profile into a text description and a JSON string, then hands both to
	 * DBWriteHelper under AppConfig.key with the value 0. It then closes through onBackPressed so
	 * the overlay is detached too. Without a profile it only logs, and the screen stays open.
	 */
	final void doWrite2DB()
	{
		if(mAlProfile != null)
		{
			nameSave = AlarmProfileText.describe(mContext, mAlProfile);
			String content = AlarmProfileText.buildProfileJson(mContext, mAlProfile);
			
			LogUtil.info("nfcdev/nfc",
					TAG_ASSIST + "nameSave=" + nameSave);
			DBWriteHelper.start_al_write(AppConfig.key, content, 0, nameSave);
			onBackPressed();
		}else
		{
			LogUtil.error("nfcdev/nfc",
					TAG_ASSIST + "nameSave is null");
		}
	}

	private void initAllProfile()
	{
		AlarmProfile.reset(mAlProfile);
	}
	
	private void initData()
	{
		
	}
	
	/**
	 * Shows one of the two overlay images by language token: "zh" shows fc_iv, while "en" and
	 * every other token show fc_iv_en. Exceptions are swallowed.
	 */
	private void initFloatUI()
	{
		try
		{
			floatView = LayoutInflater.from(this).inflate(
					R.layout.float_confirm, null);
			// initial
			floaImageView = (ImageView) floatView.findViewById(R.id.fc_iv);
			floaImageViewEn = (ImageView) floatView.findViewById(R.id.fc_iv_en);

			if (AppConfig.token.equals("en"))
			{
				floaImageView.setVisibility(View.GONE);
				floaImageViewEn.setVisibility(View.VISIBLE);
			} else if (AppConfig.token.equals("zh"))
			{
				floaImageViewEn.setVisibility(View.GONE);
				floaImageView.setVisibility(View.VISIBLE);
			} else
			{
				floaImageView.setVisibility(View.GONE);
				floaImageViewEn.setVisibility(View.VISIBLE);
			}

		} catch (Exception e)
		{
			
		}
	}

	/**
	 * Sizes the overlay to its content. NOT_FOCUSABLE with NOT_TOUCH_MODAL lets keys, and touches
	 * outside the image, reach the activity beneath. The gravity and x=20, y=20 place it 20 pixels
	 * in from the right and bottom edges.
	 */
	private void initFloatWindow()
	{
		wm = (WindowManager) getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);

		wmParams = new WindowManager.LayoutParams();
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		wmParams.format = 1;
		wmParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
				| LayoutParams.FLAG_NOT_FOCUSABLE;
		wmParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		// offsets from the bottom-right corner of the screen
		wmParams.x = 20;
		wmParams.y = 20;

		wmParams.width = LayoutParams.WRAP_CONTENT;
		wmParams.height = LayoutParams.WRAP_CONTENT;
		wm.addView(floatView, wmParams);
		isAdded = true;
	}
	
	/**
	 * Each item starts with only its title; its second text line stays null until setBtnAftercheck
	 * fills it.
	 */
	private void initUI()
	{
		//Edit Funtion Image Button
		mBackImageView = (ImageView) findViewById(R.id.aea_iv_back);
		mBackImageView.setOnClickListener(new AlarmBackClickListener(this));
		
		mLibImgBtnView1 = (ImgBtnView) findViewById(R.id.aea_view1);
		mLibImgBtnView1.setImageResource(R.drawable.ic_alarm_time);
		mLibImgBtnView1.setText(new String[] {getString(R.string.edit_al_name11), null});
		mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView1.setOnClickListener(new AlarmTimeSetClickListener(this));
		
		mLibImgBtnView2 = (ImgBtnView) findViewById(R.id.aea_view2);
		mLibImgBtnView2.setImageResource(R.drawable.ic_alarm_repeat);
		mLibImgBtnView2.setText(new String[] {getString(R.string.edit_al_name21), null});
		mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView2.setOnClickListener(new AlarmRepeatSetClickListener(this));
				
		mLibImgBtnView3 = (ImgBtnView) findViewById(R.id.aea_view3);
		mLibImgBtnView3.setImageResource(R.drawable.ic_alarm_ringtone);
		mLibImgBtnView3.setText(new String[] {getString(R.string.edit_al_name31), null});
		mLibImgBtnView3.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView3.setOnClickListener(new AlarmRingSetClickListener(this));
		
		mLibImgBtnView4 = (ImgBtnView) findViewById(R.id.aea_view4);
		mLibImgBtnView4.setImageResource(R.drawable.ic_alarm_password);
		mLibImgBtnView4.setText(new String[] {getString(R.string.edit_al_name41), null});
		mLibImgBtnView4.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView4.setOnClickListener(new AlarmPasswdSetClickListener(this));
		
		mLibImgBtnView5 = (ImgBtnView) findViewById(R.id.aea_view5);
		mLibImgBtnView5.setImageResource(R.drawable.ic_alarm_background);
		mLibImgBtnView5.setText(new String[] {getString(R.string.edit_al_name51), null});
		mLibImgBtnView5.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView5.setOnClickListener(new AlarmBgSetClickListener(this));
		
	}

	/**
	 * Flag is 1-based: flag 1 writes bCheckFlag[0] and flag 5 writes bCheckFlag[4], while 0 or
	 * anything above 5 throws ArrayIndexOutOfBoundsException.
	 */
	public static void setAlCheckFlag(int flag, Boolean bBool) {
		bCheckFlag[flag - 1] = bBool;
		LogUtil.debug("nfcdev/nfc",
				TAG_ASSIST + "flag=" + flag + ",bBool=" + bBool
						+ ",bCheckFlag[flag - 1]=" + bCheckFlag[flag - 1]);
	}

	// SV(Set Value) String
	public static void setBtnAftercheck(int flag, String strInfo) {
		// Flags 1 to 5 replace that item's second line with strInfo and keep its title; any other
		// flag changes nothing.
		switch (flag) {
		case 1:
			mLibImgBtnView1.setText(new String[] {mContext.getString(R.string.edit_al_name11), strInfo});
			break;
		case 2:
			mLibImgBtnView2.setText(new String[] {mContext.getString(R.string.edit_al_name21), strInfo});
			break;
		case 3:
			mLibImgBtnView3.setText(new String[] {mContext.getString(R.string.edit_al_name31), strInfo});
			break;
		case 4:
			mLibImgBtnView4.setText(new String[] {mContext.getString(R.string.edit_al_name41), strInfo});
			break;
		case 5:
			mLibImgBtnView5.setText(new String[] {mContext.getString(R.string.edit_al_name51), strInfo});
			break;

		default:
			break;
		}
	}

	/**
	 * Puts the listener on the image initFloatUI made visible: "en" gets AlarmConfirmListener,
	 * "zh" gets AlarmSaveClickListener, and any other token gets AlarmConfirmClickListener.
	 */
	private void setOnListener()
	{
		if (AppConfig.token.equals("en")) {
			floaImageViewEn.setOnClickListener(new AlarmConfirmListener(this));
		} else if (AppConfig.token.equals("zh")) {
			floaImageView.setOnClickListener(new AlarmSaveClickListener(this));
		} else {
			floaImageViewEn.setOnClickListener(new AlarmConfirmClickListener(this));
		}
	}

	protected void doWrite2System() {
		if (mAlProfile != null) {
			AlarmLauncher.writeAlarmToSystem(this, mContext, mAlProfile);
		} else {
			LogUtil.error("nfcdev/nfc",
					TAG_ASSIST + "doWrite2System, nameSave is null");
		}
	}

	/**
	 * The overlay belongs to the WindowManager, not this activity's layout, so it must be detached
	 * here or it stays on screen after finishing. Exceptions are swallowed.
	 */
	@Override
	public void onBackPressed()
	{
		try
		{
			// === Close float window ===
			if (isAdded) {
				wm.removeView(floatView);
				isAdded = false;
			}

			finish();
			
			super.onBackPressed();
		} catch (Exception e) {
			
		}
	}

	/**
	 * setContentView must come before initUI looks up views, and initFloatUI must run before
	 * onResume attaches floatView. A new profile is then created and reset, replacing any left by
	 * an earlier instance.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_al);

		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;
		//Get Intent Extra value
		String edit_str_to = getIntent().getStringExtra("edit_to");
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "edit_str_to=" + edit_str_to);
		isThisActCloseNeed = false;
		
		initUI();
		initFloatUI();
		initData();
		
		dbHelper4 = new DbHelper();
		mAlProfile = new AlarmProfile();
		initAllProfile();
		mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onDestroy");
	}

	/**
	 * Disables the visible confirm image and detaches the overlay while another screen is in
	 * front; onResume restores both.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onPause");
		
		if (AppConfig.token.equals("en"))
		{
			floaImageViewEn.setClickable(false);
			floaImageViewEn.setFocusable(false);
		} else if (AppConfig.token.equals("zh"))
		{
			floaImageView.setClickable(false);
			floaImageView.setFocusable(false);
		} else {
			floaImageViewEn.setClickable(false);
			floaImageViewEn.setFocusable(false);
		}
		
		// === Close float window ===
		if (isAdded) {
			wm.removeView(floatView);
			isAdded = false;
		}
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onResume");
		if (AppConfig.token.equals("en")) {
			floaImageViewEn.setClickable(true);
			floaImageViewEn.setFocusable(true);
		} else if (AppConfig.token.equals("zh")) {
			floaImageView.setClickable(true);
			floaImageView.setFocusable(true);
		} else {
			floaImageViewEn.setClickable(true);
			floaImageViewEn.setFocusable(true);
		}
		
		//Check Edit Activity Close
		if (isThisActCloseNeed)
		{
			onBackPressed();
		}
		
		// Paired with the removal in onPause, so the overlay is attached only while this screen is
		// resumed.
		initFloatWindow();
		setOnListener();
	}
	
	
	
}
