/*
 * Alternative lightness editor built on a standard Spinner rather than a popup list. onCreate sets
 * layout dialog_edit_ct_05_02, then initUI wires the yes and no buttons, a seek bar starting at
 * 20, and a spinner filled from the same ct_05 string array. Button, seek and selection events
 * each go to a separate listener class constructed with this activity, which makes its
 * package-visible fields (intSpinner, intSeekBar, strEditCT05, m_handler, runnable) reachable from
 * them.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

/**
 * 编辑情景亮度界面
 * 
 * 
 */
public class EditCTLightnessActivity2 extends Activity
{
	static final String TAG_ASSIST = "[" + EditCTLightnessActivity2.class.getSimpleName() + "]";

	String strEditCT05;
	/** context */
	Context mContext = null;
	int intSpinner = 0;
	int intSeekBar = 20;
	private SeekBar mSeekBar;
	private TextView mTextView;
	private Button mButton1;
	private Button mButton2;
	private Spinner mSpinner;
	ArrayAdapter mAdapter;
	
	Handler m_handler = new Handler();
	/**
	 * Created with this activity at construction; this class itself never posts it to m_handler.
	 */
	Runnable runnable = new LightnessExitRunnable(this);

	private void initUI() {
		initYesNoButton();
		
		// 提示语Seekbar
		mTextView = (TextView) this.findViewById(R.id.dec_05_tv1);
		// spinner
		mSpinner = (Spinner)findViewById(R.id.dec_05_spinner);
		// Seekbar
		mSeekBar = (SeekBar) this.findViewById(R.id.dec_05_seekbar);
		// Starts at 20, the same value as intSeekBar's default.
		mSeekBar.setProgress(20);
		mSeekBar.setOnSeekBarChangeListener(new LightnessSeekBarListener2(this));
		// dialog的下拉列表创建
		loadSpinner();
	}
	
	// 下部按钮
	private void initYesNoButton(){
		mButton1 = (Button)findViewById(R.id.yes);
		mButton2 = (Button)findViewById(R.id.no);
		mButton1.setOnClickListener(new LightnessSaveClickListener(this));
		mButton2.setOnClickListener(new LightnessCancelClickListener2(this));
	}
	
	// 加载自定义下拉列表
	private void loadSpinner(){
		//创建ArrayAdapter 绑定适配器
		mAdapter = new ArrayAdapter(this.mContext, R.layout.custom_spinner);
		String[] str = this.getResources().getStringArray(R.array.ct_05);
		for (int i = 0; i < str.length; i++) {
			mAdapter.add(str[i]);
		}
		// The closed spinner uses custom_spinner, while the rows of its open list use the
		// platform's standard dropdown item layout.
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(mAdapter);
		// Spinner normally reports its initial selection to this listener after layout, so the
		// listener can fire once without any user choice.
		mSpinner.setOnItemSelectedListener(new LightnessSpinnerListener(this)); 
		mSpinner.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 返回键
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}
	
	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_ct_05_02);
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
		// Must be set before initUI, because loadSpinner builds its ArrayAdapter from mContext,
		// which would still be null if this line came later.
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
				// The back key clears ContextualActivity slot 5 before leaving, and the key is
				// reported as handled.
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

}
