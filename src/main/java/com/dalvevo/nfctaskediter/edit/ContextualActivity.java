/*
 * Runs a settings screen of twenty check-box rows that edit a contextual profile, with a floating
 * confirm icon in the bottom-right corner that the window manager shows only while the activity is
 * in the foreground. The rows, the profile and the context are static, so other classes can update
 * rows through setBtnAftercheck and setBtnUncheck and reset the profile through clearCtProfile.
 * onCreate builds the rows, creates a fresh DbHelper and ContextualSettings, resets the profile
 * and inflates the floating view. onResume adds that view and its listener, or closes the activity
 * when isThisActCloseNeed is set. onPause removes the view again. Rows 14 to 20 behave as a radio
 * group tracked by radioBtnChoice.
 */
package com.dalvevo.nfctaskediter.edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSettings;
import com.dalvevo.nfctaskediter.ui.ImgBtnCheckView;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

/**
 * 类简述：具体编辑场景操作界面
 */
public class ContextualActivity extends Activity {
	
	/**
	 * Static so the static methods below can reach them. They stay null until onCreate runs initUI
	 * (rows 1 to 13) and initUIRG (rows 14 to 20).
	 */
	static ImgBtnCheckView mLibImgBtnView1;
	static ImgBtnCheckView mLibImgBtnView2;
	static ImgBtnCheckView mLibImgBtnView3;
	static ImgBtnCheckView mLibImgBtnView4;
	static ImgBtnCheckView mLibImgBtnView5;
	static ImgBtnCheckView mLibImgBtnView6;
	static ImgBtnCheckView mLibImgBtnView7;
	static ImgBtnCheckView mLibImgBtnView8;
	static ImgBtnCheckView mLibImgBtnView9;
	static ImgBtnCheckView mLibImgBtnView10;
	static ImgBtnCheckView mLibImgBtnView11;
	static ImgBtnCheckView mLibImgBtnView12;
	static ImgBtnCheckView mLibImgBtnView13;
	static ImgBtnCheckView mLibImgBtnView14;
	static ImgBtnCheckView mLibImgBtnView15;
	static ImgBtnCheckView mLibImgBtnView16;
	static ImgBtnCheckView mLibImgBtnView17;
	static ImgBtnCheckView mLibImgBtnView18;
	static ImgBtnCheckView mLibImgBtnView19;
	static ImgBtnCheckView mLibImgBtnView20;
	private ImageView mBackImageView;
	/**
	 * Set to the activity in onCreate; setBtnAftercheck reads label strings through it because a
	 * static method has no getString of its own.
	 */
	private static Context mContext = null;
	/**
	 * Checked in onResume: when true, the activity closes through onBackPressed instead of showing
	 * the floating icon. onCreate sets it back to false.
	 */
	public static boolean isThisActCloseNeed = false;
	
	/** 标签*/
	static final String TAG_ASSIST = "[" + ContextualActivity.class.getSimpleName() + "]";
	
	/** 定义DB相关对象*/
	public static DbHelper dbHelper = null;
	
	/** 定义场景设置属性,用以方便存取场景编辑信息*/
	public static ContextualSettings mCtProfile = null;
	
	/** 定义单选按钮选择号,如果执行了选择,大于0*/
	int radioBtnChoice;
	
	/** Flag 判断悬浮窗口是否已添加*/
	private boolean isAdded = false; // 是否已增加悬浮窗
	
	
	// ***********************************************快捷设置浮标相关对象********************************************//
	/** 定义浮动窗口View*/
	private View floatView;
	
	/** 定义浮动窗口中的图标View*/
	private ImageView floaImageView;
	
	/** 定义浮动窗口中的图标View*/
	private ImageView floaImageViewEn;
	
	/** 创建浮动窗口参数*/
	private static WindowManager wm;
	/**
	 * Rebuilt on every initFloatWindow call, so each resume adds the view with fresh parameters.
	 */
	private static WindowManager.LayoutParams wmParams;

	// **********************************************************************************//
	
	
	//********************************************对象状态复位函数***************************************************//
	/**
	 * 函数简述:清空场景选择属性(CtProfile),外部可调用
	 */
	public static void clearCtProfile() {
		// Resets every flag of the shared profile. This differs from resetLaterFlags, used by
		// clearRadioCtProfile, and resetFlags, used once in onCreate.
		ContextualSettings.resetAllFlags(mCtProfile);
	}

	/**
	 * 函数简述:清空单选按钮互斥状态
	 * */
	final void clearRadioBtnChoice() {
		// Resets the radio part of the profile and the labels of rows 14 to 20 before unchecking
		// the one chosen row, so the profile, the text and the boxes are all cleared together.
		LogUtil.log("appdev/nfc", TAG_ASSIST + "clearRadioBtnChoice,radioBtnChoice=" + radioBtnChoice);
		clearRadioCtProfile();
		clearRadioText2Data();
		// Choices 1 to 7 map in order onto rows 14 to 20; for example radioBtnChoice 3 unchecks
		// mLibImgBtnView16. Any other value, including 0, only sets the choice back to 0.
		switch (radioBtnChoice) {
		case 1:
			mLibImgBtnView14.setCBCheck(false);
			radioBtnChoice = 0;
			break;
		case 2:
			mLibImgBtnView15.setCBCheck(false);
			radioBtnChoice = 0;
			break;
		case 3:
			mLibImgBtnView16.setCBCheck(false);
			radioBtnChoice = 0;
			break;
		case 4:
			mLibImgBtnView17.setCBCheck(false);
			radioBtnChoice = 0;
			break;
		case 5:
			mLibImgBtnView18.setCBCheck(false);
			radioBtnChoice = 0;
			break;
		case 6:
			mLibImgBtnView19.setCBCheck(false);
			radioBtnChoice = 0;
			break;
		case 7:
			mLibImgBtnView20.setCBCheck(false);
			radioBtnChoice = 0;
			break;

		default:
			radioBtnChoice = 0;
			break;
		}
		
	}

	/**
	 * 函数简述:清空区域属性
	 * */
	private void clearRadioCtProfile() {
		// Clears only the subset of flags that ContextualSettings.resetLaterFlags handles and
		// leaves the rest of the profile as it is.
		ContextualSettings.resetLaterFlags(mCtProfile);		
	}

	/**
	 * 函数简述:清空附属的文字数据信息
	 * */
	private void clearRadioText2Data() {
		// The first array element is the row name and the null second element drops the data line
		// that setBtnAftercheck fills in. Only rows 14 to 20 are reset here; rows 1 to 13 keep
		// their data.
		mLibImgBtnView14.setText(new String[] { getString(R.string.edit_ct_name14), null });
		mLibImgBtnView15.setText(new String[] { getString(R.string.edit_ct_name15), null });
		mLibImgBtnView16.setText(new String[] { getString(R.string.edit_ct_name16), null });
		mLibImgBtnView17.setText(new String[] { getString(R.string.edit_ct_name17), null });
		mLibImgBtnView18.setText(new String[] { getString(R.string.edit_ct_name18), null });
		mLibImgBtnView19.setText(new String[] { getString(R.string.edit_ct_name19), null });		
		mLibImgBtnView20.setText(new String[] { getString(R.string.edit_ct_name20), null });
	}

	/**
	 * 函数简述:初始化场景属性
	 * */
	private void initCtProfile() {
		// Called once in onCreate, right after a new profile is created, so each visit starts from
		// reset flags.
		ContextualSettings.resetFlags(mCtProfile);
	}
    
    // *********************************************************************************************************//

	/**
	 * 函数简述:快捷设置,创建浮标相关内容
	 * */
	private void initFloatUI() {		
		// Any exception thrown while inflating or looking up the icons is caught and dropped, so
		// onCreate carries on.
		try{
			// ============== 初始化float_confirm悬浮窗口内容start==================================
			// 初始化浮动窗口
			floatView = LayoutInflater.from(this).inflate(R.layout.float_confirm, null); // 获取浮动窗口视图所在布局
			// 获取图标控件
			floaImageView = (ImageView) floatView.findViewById(R.id.fc_iv); // 初始化确认按钮
			floaImageViewEn = (ImageView) floatView.findViewById(R.id.fc_iv_en);
			// 根据不同的语言环境，显示不同的控件
			if (AppConfig.token != null) {
				if (AppConfig.token.equals("en")) {
					floaImageView.setVisibility(View.GONE);
					floaImageViewEn.setVisibility(View.VISIBLE);
				} else if (AppConfig.token.equals("zh")) {
					floaImageViewEn.setVisibility(View.GONE);
					floaImageView.setVisibility(View.VISIBLE);
				} else {
					floaImageView.setVisibility(View.GONE);
					floaImageViewEn.setVisibility(View.VISIBLE);
				}
			}	
			// ============== 初始化float_confirm悬浮窗口内容end==================================
		}catch(Exception e){
		}

	}

	
	/**
	 * 函数简述:快捷设置,创建浮标相关内容,浮标样式设置
	 * */
	private void initFloatWindow() {
		// 初始化参数及添加窗口
			wm = (WindowManager) getApplicationContext().getSystemService("window");
			// Each call builds new params and adds floatView. onPause and onBackPressed remove it
			// and clear isAdded, so every add in onResume has a matching remove.
			wmParams = new WindowManager.LayoutParams();
			// TYPE_SYSTEM_ALERT puts the icon above ordinary app windows; Android allows this
			// window type only with the system alert window permission.
			wmParams.type = LayoutParams.TYPE_SYSTEM_ALERT; // 设置window type
			wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式
			// With these flags, touches outside the small icon reach the activity underneath, so
			// the rows stay usable while the icon is shown, and key input is not taken by the
			// floating window.
			wmParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE; // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
			wmParams.gravity = Gravity.BOTTOM | Gravity.RIGHT; // 调整悬浮窗显示的停靠位置为右下角
			// Because gravity is BOTTOM|RIGHT, these offsets count inward from the right and
			// bottom edges: the icon sits 20 pixels from each.
			wmParams.x = 20; // 设置x、y初始偏移值，相对于gravity
			wmParams.y = 20;
			wmParams.width = LayoutParams.WRAP_CONTENT; // 设置悬浮窗口长宽数据 
			wmParams.height = LayoutParams.WRAP_CONTENT;//设置悬浮窗口长宽数据
			wm.addView(floatView, wmParams); // 显示floatView		
			// Marks that a removeView is due; onPause and onBackPressed remove the view only while
			// this is true.
			isAdded = true;
		
	}
	
	
	/**
	 * 函数简述:加载用户界面及布局,包含复选框UI
	 * */
	private void initUI() {
		// Each of rows 1 to 13 gets an icon, a label whose data line starts empty, the shared
		// background selector and its own listener, which receives this activity.
		mBackImageView = (ImageView) findViewById(R.id.aec_iv_back);
		mBackImageView.setOnClickListener(new ContextualBackClickListener(ContextualActivity.this));
		
		// 控件1-Wifi开关切换
		mLibImgBtnView1 = (ImgBtnCheckView) findViewById(R.id.aec_view1);
		mLibImgBtnView1.setImageResource(R.drawable.ic_wifi);
		mLibImgBtnView1.setText(new String[] { getString(R.string.edit_ct_name01), null });
		mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		// Only rows 1 and 2 set a check-box drawable here; the other rows keep whatever
		// ImgBtnCheckView uses by default.
		mLibImgBtnView1.setCheckBoxButton(getResources().getDrawable(R.drawable.selector_cb_select));		
		mLibImgBtnView1.setOnClickListener(new ContextualWifiToggleClickListener(ContextualActivity.this));

		// 控件2-mobile开关
		mLibImgBtnView2 = (ImgBtnCheckView) findViewById(R.id.aec_view2);		
		mLibImgBtnView2.setImageResource(R.drawable.ic_mobliedate);
		mLibImgBtnView2.setText(new String[] { getString(R.string.edit_ct_name02), null });
		mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView2.setCheckBoxButton(getResources().getDrawable(R.drawable.selector_cb_select));
		mLibImgBtnView2.setOnClickListener(new ContextualMobileToggleClickListener(ContextualActivity.this));		
	
		// 控件3-Bluetooth开关  
		mLibImgBtnView3 = (ImgBtnCheckView) findViewById(R.id.aec_view3);
		mLibImgBtnView3.setImageResource(R.drawable.ic_bluetooth);
		mLibImgBtnView3.setText(new String[] { getString(R.string.edit_ct_name03), null });
		mLibImgBtnView3.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));	
		mLibImgBtnView3.setOnClickListener(new BluetoothToggleListener(ContextualActivity.this));	
		
		 // 控件4-蓝牙搜索
		mLibImgBtnView4 = (ImgBtnCheckView) findViewById(R.id.aec_view4);
		mLibImgBtnView4.setImageResource(R.drawable.ic_bluetoothsearch);
		mLibImgBtnView4.setText(new String[] { getString(R.string.edit_ct_name04), null });
		mLibImgBtnView4.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));	
		// Row 4 has no case in setBtnAftercheck, so its label never gets a data line through that
		// method.
		mLibImgBtnView4.setOnClickListener(new TipToggleListener(ContextualActivity.this));	
		
		// 控件5-亮度
		mLibImgBtnView5 = (ImgBtnCheckView) findViewById(R.id.aec_view5);	
		mLibImgBtnView5.setImageResource(R.drawable.ic_lightness);
		mLibImgBtnView5.setText(new String[] { getString(R.string.edit_ct_name05), null });
		mLibImgBtnView5.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView5.setOnClickListener(new LightnessToggleListener(ContextualActivity.this));	
		
		// 控件6-Sleep开关
		mLibImgBtnView6 = (ImgBtnCheckView) findViewById(R.id.aec_view6);
		mLibImgBtnView6.setImageResource(R.drawable.ic_screensleep);
		mLibImgBtnView6.setText(new String[] { getString(R.string.edit_ct_name06), null });
		mLibImgBtnView6.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView6.setOnClickListener(new ScreenSleepToggleListener(ContextualActivity.this));	
		
		// 控件7- 铃声模式
		mLibImgBtnView7 = (ImgBtnCheckView) findViewById(R.id.aec_view7);
		mLibImgBtnView7.setImageResource(R.drawable.ic_ringtonemode);
		mLibImgBtnView7.setText(new String[] { getString(R.string.edit_ct_name07), null });
		mLibImgBtnView7.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView7.setOnClickListener(new RingtoneModeToggleListener(ContextualActivity.this));	

		// 控件8-音量大小
		mLibImgBtnView8 = (ImgBtnCheckView) findViewById(R.id.aec_view8);
		mLibImgBtnView8.setImageResource(R.drawable.ic_volume);
		mLibImgBtnView8.setText(new String[] { getString(R.string.edit_ct_name08), null });
		mLibImgBtnView8.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView8.setOnClickListener(new VolumeToggleListener(ContextualActivity.this));	
			
		// 控件9-来电铃声选择
		mLibImgBtnView9 = (ImgBtnCheckView) findViewById(R.id.aec_view9);
		mLibImgBtnView9.setImageResource(R.drawable.ic_ringtone_select_incall);
		mLibImgBtnView9.setText(new String[] { getString(R.string.edit_ct_name09), null});
		mLibImgBtnView9.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView9.setOnClickListener(new IncallRingtoneToggleListener(ContextualActivity.this));	

		// 控件10-通知铃声选择
		mLibImgBtnView10 = (ImgBtnCheckView) findViewById(R.id.aec_view10);
		mLibImgBtnView10.setImageResource(R.drawable.ic_ringtone_select_inform);
		mLibImgBtnView10.setText(new String[] { getString(R.string.edit_ct_name10), null });
		mLibImgBtnView10.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView10.setOnClickListener(new InformRingtoneToggleListener(ContextualActivity.this));	
		
		// 控件11-旋转开启
		mLibImgBtnView11 = (ImgBtnCheckView) findViewById(R.id.aec_view11);
		mLibImgBtnView11.setImageResource(R.drawable.ic_rotatescreen);
		mLibImgBtnView11.setText(new String[] { getString(R.string.edit_ct_name11), null });
		mLibImgBtnView11.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView11.setOnClickListener(new RotateScreenToggleListener(ContextualActivity.this));	
		
		// 控件12-music开关
		mLibImgBtnView12	 = (ImgBtnCheckView) findViewById(R.id.aec_view12);
		mLibImgBtnView12.setImageResource(R.drawable.ic_qs_music);
		mLibImgBtnView12.setText(new String[] { getString(R.string.edit_ct_name12), null });
		mLibImgBtnView12.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView12.setOnClickListener(new MusicToggleListener(ContextualActivity.this));	
		
		
		// 控件13-Message开关
		mLibImgBtnView13 = (ImgBtnCheckView) findViewById(R.id.aec_view13);
		mLibImgBtnView13.setImageResource(R.drawable.ic_qs_msg);
		mLibImgBtnView13.setText(new String[] { getString(R.string.edit_ct_name13), null });
		mLibImgBtnView13.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView13.setOnClickListener(new QuickStart08ToggleListener(ContextualActivity.this));	
	
	}
	
	
	
	/**
	 * 函数简述:加载单选按钮组界面
	 * */
	private void initUIRG() {
		// 控件14-QS01
		radioBtnChoice = 0;
		// radioBtnChoice was set to 0 just above, so no row of this group counts as chosen yet.
		// clearRadioBtnChoice maps choices 1 to 7 onto these rows in the order they are set up
		// here.
		mLibImgBtnView14 = (ImgBtnCheckView) findViewById(R.id.aec_view14);
		mLibImgBtnView14.setImageResource(R.drawable.ic_qs_app);
		mLibImgBtnView14.setText(new String[] { getString(R.string.edit_ct_name14), null });
		mLibImgBtnView14.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView14.setOnClickListener(new ContextualQs01Listener(ContextualActivity.this));	

		// 控件15-QS02
		mLibImgBtnView15 = (ImgBtnCheckView) findViewById(R.id.aec_view15);
		mLibImgBtnView15.setImageResource(R.drawable.ic_qs_app_);
		mLibImgBtnView15.setText(new String[] { getString(R.string.edit_ct_name15), null });
		mLibImgBtnView15.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView15.setOnClickListener(new ContextualQs02Listener(ContextualActivity.this));	
		
		// 控件16-QS03- IMAGE
		mLibImgBtnView16 = (ImgBtnCheckView) findViewById(R.id.aec_view16);
		mLibImgBtnView16.setImageResource(R.drawable.ic_qs_image);
		mLibImgBtnView16.setText(new String[] { getString(R.string.edit_ct_name16), null });
		mLibImgBtnView16.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView16.setOnClickListener(new ContextualQs03ImageListener(ContextualActivity.this));	

		// 控件17-QS03-VIDEO
		mLibImgBtnView17 = (ImgBtnCheckView) findViewById(R.id.aec_view17);
		mLibImgBtnView17.setImageResource(R.drawable.ic_qs_video);
		mLibImgBtnView17.setText(new String[] { getString(R.string.edit_ct_name17), null });
		mLibImgBtnView17.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView17.setOnClickListener(new ContextualQs03VideoListener(ContextualActivity.this));	

		// 控件18-QS06
		mLibImgBtnView18 = (ImgBtnCheckView) findViewById(R.id.aec_view18);
		mLibImgBtnView18.setImageResource(R.drawable.ic_qs_link);
		mLibImgBtnView18.setText(new String[] { getString(R.string.edit_ct_name18), null });
		mLibImgBtnView18.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView18.setOnClickListener(new ContextualQs06Listener(ContextualActivity.this));	
		
		// 控件19-QS07
		mLibImgBtnView19 = (ImgBtnCheckView) findViewById(R.id.aec_view19);
		mLibImgBtnView19.setImageResource(R.drawable.ic_qs_call);
		mLibImgBtnView19.setText(new String[] { getString(R.string.edit_ct_name19), null });
		mLibImgBtnView19.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		mLibImgBtnView19.setOnClickListener(new ContextualQs07Listener(ContextualActivity.this));	
		
		// 控件20-Text2
		mLibImgBtnView20 = (ImgBtnCheckView) findViewById(R.id.aec_view20);
		mLibImgBtnView20.setImageResource(R.drawable.ic_qs_text);
		mLibImgBtnView20.setText(new String[] { getString(R.string.edit_ct_name20), null });
		mLibImgBtnView20.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
		// Last radio-group row, matched by choice 7 in clearRadioBtnChoice.
		mLibImgBtnView20.setOnClickListener(new ContextualCt20ToggleClickListener(ContextualActivity.this));	
		
	}

	/**
	 * 函数简述:写入选中控件的状态数据
	 * @param checkedNumber ：被点中的复选框id号
	 * @param bundleData    ：被点中的复选框附属数据内容信息
	 * */
	public static void setBtnAftercheck(int checkedNumber,String bundleData) {
		// Sets bundleData as the second text line, but only when that row's box is checked; an
		// unchecked row or a number outside 1 to 20 (or 4) changes nothing. For example,
		// setBtnAftercheck(5, "x") on a checked row 5 shows edit_ct_name05 above "x". onCreate
		// must have run first, since mContext and the rows are null before it.
		switch (checkedNumber) {
		// 1-Wifi开关切换
		case 1:
			if (mLibImgBtnView1.isBoxChecked()) {
				mLibImgBtnView1.setText(new String[] { mContext.getString(R.string.edit_ct_name01), bundleData });
			}
			break;
		// 2-mobile开关	
		case 2:
			if (mLibImgBtnView2.isBoxChecked()) {
				mLibImgBtnView2.setText(new String[] { mContext.getString(R.string.edit_ct_name02), bundleData });
			}
			break;
		// 3-Bluetooth开关
		case 3:
			if (mLibImgBtnView3.isBoxChecked()) {
				mLibImgBtnView3.setText(new String[] { mContext.getString(R.string.edit_ct_name03), bundleData });
			}
			break;
		// 5-亮度
		case 5:
			if (mLibImgBtnView5.isBoxChecked()) {
				mLibImgBtnView5.setText(new String[] { mContext.getString(R.string.edit_ct_name05), bundleData });
			}
			break;
		// 6-Sleep开关
		case 6:
			if (mLibImgBtnView6.isBoxChecked()) {
				mLibImgBtnView6.setText(new String[] { mContext.getString(R.string.edit_ct_name06), bundleData });
			}
			break;
		// 7- 铃声模式
		case 7:
			if (mLibImgBtnView7.isBoxChecked()) {
				mLibImgBtnView7.setText(new String[] { mContext.getString(R.string.edit_ct_name07), bundleData });
			}
			break;
		// 8-音量大小
		case 8:
			if (mLibImgBtnView8.isBoxChecked()) {
				mLibImgBtnView8.setText(new String[] { mContext.getString(R.string.edit_ct_name08), bundleData });
			}
			break;	
		// 9-来电铃声选择
		case 9:
			if (mLibImgBtnView9.isBoxChecked()) {
				mLibImgBtnView9.setText(new String[] { mContext.getString(R.string.edit_ct_name09), bundleData });
			}
			break;
		// 10-通知铃声选择
		case 10:
			if (mLibImgBtnView10.isBoxChecked()) {
				mLibImgBtnView10.setText(new String[] { mContext.getString(R.string.edit_ct_name10), bundleData });
			}
			break;	
			
		// 11-旋转开启
		case 11:
			if (mLibImgBtnView11.isBoxChecked()) {
				mLibImgBtnView11.setText(new String[] { mContext.getString(R.string.edit_ct_name11), bundleData });
			}
			break;
		// 12-音乐开关
		case 12:
			if (mLibImgBtnView12.isBoxChecked()) {
				mLibImgBtnView12.setText(new String[] { mContext.getString(R.string.edit_ct_name12), bundleData });
			}
			break;	
		// 13-Message开关
		case 13:
			if (mLibImgBtnView13.isBoxChecked()) {
				mLibImgBtnView13.setText(new String[] { mContext.getString(R.string.edit_ct_name13), bundleData });
			}
			break;	
		// Rows 14 to 20 are handled the same way as the rows above. Their labels are later reset
		// by clearRadioText2Data.
		case 14:
			if (mLibImgBtnView14.isBoxChecked()) {
				mLibImgBtnView14.setText(new String[] { mContext.getString(R.string.edit_ct_name14), bundleData });
			}
			break;
		case 15:
			if (mLibImgBtnView15.isBoxChecked()) {
				mLibImgBtnView15.setText(new String[] { mContext.getString(R.string.edit_ct_name15), bundleData });
			}
			break;
		case 16:
			if (mLibImgBtnView16.isBoxChecked()) {
				mLibImgBtnView16.setText(new String[] { mContext.getString(R.string.edit_ct_name16), bundleData });
			}
			break;
		case 17:
			if (mLibImgBtnView17.isBoxChecked()) {
				mLibImgBtnView17.setText(new String[] { mContext.getString(R.string.edit_ct_name17), bundleData });
			}
			break;
		case 18:
			if (mLibImgBtnView18.isBoxChecked()) {
				mLibImgBtnView18.setText(new String[] { mContext.getString(R.string.edit_ct_name18), bundleData });
			}
			break;
		case 19:
			if (mLibImgBtnView19.isBoxChecked()) {
				mLibImgBtnView19.setText(new String[] { mContext.getString(R.string.edit_ct_name19), bundleData });
			}
			break;
		case 20:
			if (mLibImgBtnView20.isBoxChecked()) {
				mLibImgBtnView20.setText(new String[] { mContext.getString(R.string.edit_ct_name20), bundleData });
			}
			break;
		
		}
	}
	
	
	/**
	 * 函数简述:取消选中控件的复选状态
	 * @param checkedNumber ：被点中的复选框id号
	 * */
    public static void setBtnUncheck(int checkedNumber){
		
		// Unchecks the given row only if it is checked, so repeated calls, unchecked rows and
		// numbers outside 1 to 20 do nothing. Labels and the profile are left untouched.
		switch (checkedNumber) {
		// 1-Wifi开关切换
		case 1:
			if (mLibImgBtnView1.isBoxChecked()) {
				mLibImgBtnView1.setCBCheck(false);
			}
			break;
		// 2-mobile开关	
		case 2:
			if (mLibImgBtnView2.isBoxChecked()) {
				mLibImgBtnView2.setCBCheck(false);
			}
			break;
		// 3-Bluetooth开关
		case 3:
			if (mLibImgBtnView3.isBoxChecked()) {
				mLibImgBtnView3.setCBCheck(false);
			}
			break;
		// 4-蓝牙搜索
		case 4:
			if (mLibImgBtnView4.isBoxChecked()) {
				mLibImgBtnView4.setCBCheck(false);
			}
			break;
		// 5-亮度
		case 5:
			if (mLibImgBtnView5.isBoxChecked()) {
				mLibImgBtnView5.setCBCheck(false);
			}
			break;
		// 6-Sleep开关
		case 6:
			if (mLibImgBtnView6.isBoxChecked()) {
				mLibImgBtnView6.setCBCheck(false);
			}
			break;
		// 7- 铃声模式
		case 7:
			if (mLibImgBtnView7.isBoxChecked()) {
				mLibImgBtnView7.setCBCheck(false);
			}
			break;
		// 8-音量大小
		case 8:
			if (mLibImgBtnView8.isBoxChecked()) {
				mLibImgBtnView8.setCBCheck(false);
			}
			break;	
		// 9-来电铃声选择
		case 9:
			if (mLibImgBtnView9.isBoxChecked()) {
				mLibImgBtnView9.setCBCheck(false);
			}
			break;
		// 10-通知铃声选择
		case 10:
			if (mLibImgBtnView10.isBoxChecked()) {
				mLibImgBtnView10.setCBCheck(false);
			}
			break;	
			
		// 11-旋转开启
		case 11:
			if (mLibImgBtnView11.isBoxChecked()) {
				mLibImgBtnView11.setCBCheck(false);
			}
			break;
		// 12-音乐开关
		case 12:
			if (mLibImgBtnView12.isBoxChecked()) {
				mLibImgBtnView12.setCBCheck(false);
			}
			break;	
		// 13-Message开关
		case 13:
			if (mLibImgBtnView13.isBoxChecked()) {
				mLibImgBtnView13.setCBCheck(false);
			}
			break;	
		case 14:
			if (mLibImgBtnView14.isBoxChecked()) {
				mLibImgBtnView14.setCBCheck(false);
			}
			break;
		case 15:
			if (mLibImgBtnView15.isBoxChecked()) {
				mLibImgBtnView15.setCBCheck(false);
			}
			break;
		case 16:
			if (mLibImgBtnView16.isBoxChecked()) {
				mLibImgBtnView16.setCBCheck(false);
			}
			break;
			
		case 17:
			if (mLibImgBtnView17.isBoxChecked()) {
				mLibImgBtnView17.setCBCheck(false);
			}
			break;
			
		case 18:
			if (mLibImgBtnView18.isBoxChecked()) {
				mLibImgBtnView18.setCBCheck(false);
			}
			break;
			
		case 19:
			if (mLibImgBtnView19.isBoxChecked()) {
				mLibImgBtnView19.setCBCheck(false);
			}
			break;
			
		case 20:
			if (mLibImgBtnView20.isBoxChecked()) {
				mLibImgBtnView20.setCBCheck(false);
			}
			break;
		}
	}
	   
    /**
     * 函数简述:根据不同的语言，为对应的悬浮窗图标设置点击监听器。
     * */
    private void setOnListener() {
    	// Uses the same token tests as initFloatUI, so the listener goes onto the icon made
    	// visible there. onResume calls this after every initFloatWindow, and setOnClickListener
    	// replaces any earlier listener, so one listener stays attached.
    	if(AppConfig.token.equals("en")){
    		floaImageViewEn.setOnClickListener(new ContextualConfirmClickListener(ContextualActivity.this)); // 确认按钮
    	}else if(AppConfig.token.equals("zh")){
    		floaImageView.setOnClickListener(new ConfirmQuickSettingsListener(ContextualActivity.this)); // 确认按钮
    	}else{
    		floaImageViewEn.setOnClickListener(new ContextualConfirmListener(ContextualActivity.this)); // 确认按钮
    	}
	}
    
	
	@Override
	public void onBackPressed() {
		try{
			//隐藏悬浮窗
			if(isAdded){
				// The floating window is not tied to the activity's lifecycle, so it is removed
				// before finishing; otherwise the icon would stay on screen. Any exception here is
				// swallowed.
				wm.removeView(floatView);
				isAdded = false;
			}
			finish();
			super.onBackPressed();
		}catch(Exception e){
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI and initUIRG look up views by id.
		setContentView(R.layout.activity_edit_ct);		
		LogUtil.log("appdev/nfc", TAG_ASSIST + "into onCreate");
		// Set before anything else so static callers of setBtnAftercheck can read strings as soon
		// as the rows exist.
		mContext = ContextualActivity.this;
		// The edit_to extra is only logged; nothing else here reads it.
		String reString = getIntent().getStringExtra("edit_to");
		LogUtil.log("appdev/nfc", TAG_ASSIST + "edit_str_to=" + reString);
		// The flag is static and can keep a true value from an earlier instance, so it is cleared
		// here to stop onResume from closing this new one straight away.
		isThisActCloseNeed=false;

		// 初始化界面
		initUI();
		// 初始化RadioGroup
		initUIRG();
		// 初始化dbHelper相关对象
		dbHelper = new DbHelper();
		// 初始化场景设定相关属性
		mCtProfile = new ContextualSettings();
		// 清空场景设定属性参数,本次应用修改场景信息
		initCtProfile();		
		//初始化快捷设置浮标相关内容		
	    initFloatUI();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.log("appdev/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.log("appdev/nfc", TAG_ASSIST + "into onPause");
		
		// Disables clicks and focus on whichever icon the token selected before the window goes
		// away; onResume turns them back on with the same branches.
		if(AppConfig.token.equals("en")){
    		floaImageViewEn.setClickable(false);   		
    		floaImageViewEn.setFocusable(false);    		
    	}else if(AppConfig.token.equals("zh")){
    		floaImageView.setClickable(false);
    		floaImageView.setFocusable(false);
    	}else{
    		floaImageViewEn.setClickable(false);
    		floaImageViewEn.setFocusable(false);
    	}
		
		//隐藏悬浮窗
		if(isAdded){
			// Pairs with the add in onResume, so the icon never shows over other apps after this
			// activity loses the foreground.
			wm.removeView(floatView);
			isAdded = false;
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.log("appdev/nfc", TAG_ASSIST + "into onResume");
		// Turns clicks and focus back on for the same icon that onPause disabled.
		if(AppConfig.token.equals("en")){
    		floaImageViewEn.setClickable(true);
    		floaImageViewEn.setFocusable(true);
    	}else if(AppConfig.token.equals("zh")){
    		floaImageView.setClickable(true);    		
    		floaImageView.setFocusable(true);    		
    	}else{
    		floaImageViewEn.setClickable(true);
    		floaImageViewEn.setFocusable(true);
    	}
		
		//关闭Activity操作
		if(isThisActCloseNeed){
			// onBackPressed removes the window if it is added (it is not yet in this cycle) and
			// finishes the activity. The return skips adding the icon to a closing activity.
			onBackPressed();
			return;
		}
		
		//在onResume方法中加载显示悬浮窗
		initFloatWindow();		
		//设置悬浮窗监听器
		setOnListener();

	}

	

}
