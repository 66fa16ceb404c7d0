/*
 * Shows a two-slider volume dialog whose sliders both start at progress 20 and report changes to
 * VolumeSeekBar1Listener and VolumeSeekBar2Listener. onCreate loads the layout, and initUI wires
 * the save and cancel buttons and the sliders. The back key unchecks button 8 in
 * ContextualActivity and then finishes.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditCTVolumeActivity extends Activity {

	static final String TAG_ASSIST = "["+ EditCTVolumeActivity.class.getSimpleName() + "]";

	Context mContext = null;
	private Button mButton1, mButton2;
	private TextView mTextView1,mTextView2,mTextView3;
	private SeekBar mSeekBar1,mSeekBar2;
	String strEditCT08;
	/**
	 * Starting progress for both sliders, applied once in initUI.
	 */
	int intSeekBar1 = 20;
	int intSeekBar2 = 20;
	Handler m_handler = new Handler();
	Runnable runnable = new VolumeExitRunnable(this);

	private void initUI(){
		initYesNoButton();
		mTextView1 = (TextView)findViewById(R.id.dec_08_volume_tv1);
		mTextView3 = (TextView)findViewById(R.id.dec_08_volume_tv3);
		// Centers the text of the third label.
		mTextView3.setGravity(Gravity.CENTER);
		mSeekBar1 = (SeekBar)findViewById(R.id.dec_08_volume_seekbar1);
		mSeekBar2 = (SeekBar)findViewById(R.id.dec_08_volume_seekbar2);
		// Progress is set before the listeners are attached, so setting the start values of 20
		// fires no change callback.
		mSeekBar1.setProgress(intSeekBar1);
		mSeekBar2.setProgress(intSeekBar2);
		mSeekBar1.setOnSeekBarChangeListener(new VolumeSeekBar1Listener(this));
		mSeekBar2.setOnSeekBarChangeListener(new VolumeSeekBar2Listener(this));
	}

	/**
	* 初始化保存按钮的点击事件
	*/
	private void initYesNoButton(){
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		mButton1.setOnClickListener(new VolumeSaveClickListener(this));
		mButton2.setOnClickListener(new VolumeCancelClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// finish() runs before the super call, and exceptions from either are dropped.
		try {
			finish();
			super.onBackPressed();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_ct_08_volume);
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "into onCreate");
		
		mContext=this;		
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
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "into onKeyDown,keyCode="+keyCode);

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键
			ContextualActivity.setBtnUncheck(8);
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
	
}
