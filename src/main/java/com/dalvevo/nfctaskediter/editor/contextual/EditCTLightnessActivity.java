/*
 * Lightness editor screen for the contextual editor, using a text view plus a popup list in place
 * of a spinner. onCreate sets layout dialog_edit_ct_05, then initUI wires the yes and no buttons,
 * a seek bar starting at 20, and the text view, which first shows the first ct_05 entry.
 * showWindow opens a ListView popup under a given anchor and hands its dismiss and item clicks to
 * separate listener classes. Those listeners, like the button and seek listeners, are constructed
 * with this activity, so its package-visible fields are reachable from them.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.app.Activity;
import android.content.Context;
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;

import java.util.ArrayList;

import daldenex.android.lib.log.LogUtil;

/**
 * 编辑情景亮度界面
 * 
 * 
 */
public class EditCTLightnessActivity extends Activity
{
	static final String TAG_ASSIST = "[" + EditCTLightnessActivity.class.getSimpleName() + "]";

	/**
	 * Reassigned by every showWindow call, so it refers only to the most recently opened popup.
	 */
	PopupWindow popupWindow;
	/** 自定义下拉框布局 */
	LinearLayout spinnerlayout;
	/**
	 * Raw list of the ct_05 entries in resource order. Adapter position i is entry i, and entry 0
	 * is the one shown first.
	 */
	ArrayList list;
	ContextualSpinnerAdapter adapter;
	String strEditCT05;
	/** context */
	Context mContext = null;
	/**
	 * These defaults match the UI at start: spinner entry 0 and seek bar progress 20.
	 */
	int intSpinner = 0;
	int intSeekBar = 20;
	private SeekBar mSeekBar;
	private TextView mTextView;
	private Button mButton1;
	private Button mButton2;
	TextView mSpinnerTextView = null;
	
	Handler m_handler = new Handler();
	/**
	 * Built at construction time around this activity. This class never posts it itself.
	 */
	Runnable runnable = new LightnessBackRunnable(this);

	private void initUI() {
		initYesNoButton();
		
		// 提示语Seekbar
		mTextView = (TextView) this.findViewById(R.id.dec_05_tv1);
		// Seekbar
		mSeekBar = (SeekBar) this.findViewById(R.id.dec_05_seekbar);
		mSeekBar.setProgress(20);
		mSeekBar.setOnSeekBarChangeListener(new LightnessSeekBarListener(this));
		// dialog的自定义下拉框创建
		loadSpinner_new();
		}
	
	// 下部按钮
	private void initYesNoButton() {
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		mButton1.setOnClickListener(new LightnessConfirmClickListener(this));
		mButton2.setOnClickListener(new LightnessCancelClickListener(this));
	}
	
	// 自定义下拉框
	private void loadSpinner_new() {
		mSpinnerTextView = (TextView) this.findViewById(R.id.dec_05_tv_spinner);
		spinnerlayout = (LinearLayout) this.findViewById(R.id.dec_05_ll_spinnerid);
		list = new ArrayList();
		String[] str = getResources().getStringArray(R.array.ct_05);
		for (int i = 0; i < str.length; i++) {
			list.add(str[i]);
		}
		adapter = new ContextualSpinnerAdapter(this, list);
		mSpinnerTextView.setText((CharSequence) adapter.getItem(0));
		// The text view acts as the spinner's closed face, and tapping it goes to
		// LightnessSpinnerClickListener.
		mSpinnerTextView.setOnClickListener(new LightnessSpinnerClickListener(this));
	}
	
	/**
	 * 返回键
	 */
	@Override
	public void onBackPressed()
	{
		// finish runs before super.onBackPressed. Any exception from either call is swallowed, so
		// a back press never propagates an error.
		try {	
			EditCTLightnessActivity.this.finish();
			super.onBackPressed();
		} catch (Exception e) {
		}
	}
	
	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_ct_05);
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;
		
		initUI();
	}
	/**
	 * onDestroy
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onDestroy");
	}
	/**
	 * 按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean bReturn = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:// 返回键
				// The back key first clears ContextualActivity slot 5, then closes this screen and
				// reports the key as consumed.
				ContextualActivity.setBtnUncheck(5);
				onBackPressed();
				bReturn = true;
				break;
			default:
				bReturn = super.onKeyDown(keyCode, event);
		}
		return bReturn;
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onPause");
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onResume");
	}
	
	/**
	 * 开启自定义下拉框
	 */
	public void showWindow(final ContextualSpinnerAdapter adapter, final View anchor, final TextView tv)
	{
		// 1.先加载一个View视图
		LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_spinner_drop, null);
		ListView listView = (ListView) contentView.findViewById(R.id.listView);
		listView.setAdapter(adapter);
		// The popup matches the anchor's width, wraps its height to the list and drops 5 pixels
		// below the anchor. Because it is focusable and outside-touchable, a tap elsewhere closes
		// it.
		popupWindow = new PopupWindow(anchor);
		popupWindow.setWidth(anchor.getWidth());
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_preference_normal));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(contentView);
		popupWindow.showAsDropDown(anchor, 0, 5);
		
		// The dismiss listener receives the anchor view, and the item click listener receives the
		// text view tv passed in.
		popupWindow.setOnDismissListener(new LightnessSpinnerDismissListener(this, anchor));
		//设置listView的item点击事件  
		listView.setOnItemClickListener(new LightnessItemClickListener(this, tv));
	}

}
