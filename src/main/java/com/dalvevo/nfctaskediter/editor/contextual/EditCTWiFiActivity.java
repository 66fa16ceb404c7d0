/*
 * Drives one dropdown dialog for six scenario items, picked by the "ct_from" extra and mapped to
 * flags 1 to 6. initUI sets the prompt text, and loadSpinner_new fills the choices from a string
 * array, preselecting the first into the text view and strEditCT01. Tapping the text view goes
 * through WiFiSpinnerClickListener, and showWindow opens a PopupWindow list whose item and dismiss
 * listeners receive the activity plus the text view or the anchor. The back key unchecks the
 * item's button in ContextualActivity before finishing.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.util.ArrayList;

/**
 * 情景详情编辑器-WIFI
 */
public class EditCTWiFiActivity extends Activity {

	static final String TAG_ASSIST = "["+ EditCTWiFiActivity.class.getSimpleName() + "]";

	Context mContext = null;
	private Button mButton1, mButton2;
	private TextView mTextView;
	/**
	 * Holds the current choice; loadSpinner_new seeds it with the first array entry.
	 */
	String strEditCT01;
	int intEditCT01 = 0;
	/**
	 * 1 wifi, 2 mobliedate, 3 bluetooth, 4 rotatescreen, 5 screensleep, 6 ringtonemode; stays 0
	 * when the extra matches none of them.
	 */
	int flag = 0;
	TextView mSpinnerTextView = null;
	ArrayList list;
	LinearLayout spinnerlayout;
	ContextualSpinnerAdapter adapter;
	PopupWindow popupWindow;
	Handler m_handler = new Handler();
	Runnable runnable = new WiFiBackRunnable(this);

	private void initUI(){
		initYesNoButton();
		
		mTextView = (TextView)findViewById(R.id.dec_wifi_tv1);
		if(flag == 1){	//WIFI
			mTextView.setText(getString(R.string.edit_ct_tip_wifi));
		}else if(flag == 2){	//数据网络
			mTextView.setText(getString(R.string.edit_ct_tip_mobliedate));
		}else if(flag == 3){	//蓝牙
			mTextView.setText(getString(R.string.edit_ct_tip_bluetooth));
		}else if(flag == 4){	//横竖屏
			mTextView.setText(getString(R.string.edit_ct_tip_rotatescreen));
		}else if(flag == 5){	//休眠
			mTextView.setText(getString(R.string.edit_ct_tip_screensleep));
		}else if(flag == 6){	//铃声模式
			mTextView.setText(getString(R.string.edit_ct_tip_ringtonemode));
		}else{
			// With flag 0 the buttons are wired but no spinner is built, so the text view gets no
			// click listener.
			LogUtil.error("devtag/nfc",TAG_ASSIST + "wrong in initUI()");
			return;
		}
		
		loadSpinner_new();
	}

	/**
	* 初始化保存按钮的点击事件
	*/
	private void initYesNoButton(){
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		mButton1.setOnClickListener(new WiFiConfirmClickListener(this));
		mButton2.setOnClickListener(new WiFiCancelClickListener(this));
	}
	
	/**
	* 功能：
	* - 生成下拉框
	* - 判断上一个情景是哪种情景，读取不同的数组
	*/
	private void loadSpinner_new(){
		mSpinnerTextView = (TextView) findViewById(R.id.dec_01_tv_spinner);
		spinnerlayout = (LinearLayout) findViewById(R.id.dec_01_ll_spinnerid);

		list = new ArrayList();
		// Flags 1 to 4 share array ct_01, flag 5 uses ct_06 and flag 6 uses ct_07.
		switch(flag){
		case 1:	//WIFI
		case 2:	//数据网络
		case 3:	//蓝牙
		case 4:	//横竖屏
			String[] str0 = getResources().getStringArray(R.array.ct_01);
			for (int i=0;i<str0.length;i++) {
				list.add(str0[i]);
			}
			break;
		case 5:
			String[] str1 = getResources().getStringArray(R.array.ct_06);
			for (int i=0;i<str1.length;i++) {
				list.add(str1[i]);
			}
			break;
		case 6:
			String[] str2 = getResources().getStringArray(R.array.ct_07);
			for (int i=0;i<str2.length;i++) {
				list.add(str2[i]);
			}
			break;
		default:
			LogUtil.error("devtag/nfc",TAG_ASSIST + "wrong in loadSpinner()");
			return;
		}
        adapter = new ContextualSpinnerAdapter(EditCTWiFiActivity.this, list);
		// The chosen array must have at least one entry, because item 0 is read before the user
		// picks anything.
		mSpinnerTextView.setText((CharSequence) adapter.getItem(0));
		strEditCT01 = adapter.getItem(0).toString();
        
		mSpinnerTextView.setOnClickListener(new WiFiSpinnerClickListener(this));
	}

	@Override
	public void onBackPressed() {
		try {
			finish();
			super.onBackPressed();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_ct_01_wifi);
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "into onCreate");
		
		mContext=this;		
		Intent intent = getIntent();		
		String ct_int_rfom = intent.getStringExtra("ct_from");
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "ct_str_from="+ct_int_rfom);
		// The extra is matched by exact string. For example, "mobliedate" with that spelling sets
		// flag 2, while any other value leaves flag at 0.
		if(ct_int_rfom.equals("wifi")){
			flag = 1;
		}else if(ct_int_rfom.equals("mobliedate")){
			flag = 2;
		}else if(ct_int_rfom.equals("bluetooth")){
			flag = 3;
		}else if(ct_int_rfom.equals("rotatescreen")){
			flag = 4;
		}else if(ct_int_rfom.equals("screensleep")){
			flag = 5;
		}else if(ct_int_rfom.equals("ringtonemode")){
			flag = 6;
		}
		
		initUI();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键
			if(flag == 1){			//WIFI
				ContextualActivity.setBtnUncheck(1);
			}else if(flag == 2){	//数据网络
				ContextualActivity.setBtnUncheck(2);
			}else if(flag == 3){	//蓝牙
				ContextualActivity.setBtnUncheck(3);
			}else if(flag == 4){	//横竖屏
				ContextualActivity.setBtnUncheck(11);
			}else if(flag == 5){	//休眠
				ContextualActivity.setBtnUncheck(6);
			}else if(flag == 6){	//铃声模式
				ContextualActivity.setBtnUncheck(7);
			}
			onBackPressed();
			handled = true;
		}
		return handled?true:super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "into onResume");
	}
	
	/**
	 * 展开下拉列表
	 * @param adapter
	 * @param view	anchorView
	 */
	public void showWindow(ContextualSpinnerAdapter adapter,View view,TextView tv){
		// Each call inflates a fresh list and builds a new popup, overwriting the popupWindow
		// field.
		LinearLayout popupWindow_view = (LinearLayout) LayoutInflater.from(EditCTWiFiActivity.this)
				.inflate(R.layout.custom_spinner_drop, null, false);
		ListView listView = (ListView) popupWindow_view.findViewById(R.id.listView);
		listView.setAdapter(adapter);
		popupWindow = new PopupWindow(view);
		// The width matches the anchor so the list lines up under the text view; the height wraps
		// the entries.
		popupWindow.setWidth(view.getWidth());
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_preference_normal));
		// Outside-touchable plus focusable lets a tap outside dismiss the popup, which then runs
		// WiFiSpinnerDismissListener with the anchor.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popupWindow_view);
		// Opens under the anchor, 5 pixels lower and not shifted sideways.
		popupWindow.showAsDropDown(view, 0, 5);
		popupWindow.setOnDismissListener(new WiFiSpinnerDismissListener(this,view));
		listView.setOnItemClickListener(new WiFiItemClickListener(this,tv));
	}
}
