/*
 * Lets the user pick a ringtone for one of two scenario items, chosen by the "ct_from" extra:
 * "incall" or "inform". onCreate sets bActionFlag, and initUI wires the buttons, sets the title
 * and icon, and at once opens the matching picker through RingtoneSelector; tapping the icon opens
 * it again. onActivityResult stores the picked URI string in mediaSring and its display title in
 * mediaName. The back key unchecks button 9 or 10 in ContextualActivity before finishing.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.dalvevo.nfctaskediter.editor.ct.fun.RingtoneSelector;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

/**
 * 情景详情编辑器-铃声
 */
public class EditCTRingtoneActivity extends Activity {

	static final String TAG_ASSIST = "["+ EditCTRingtoneActivity.class.getSimpleName() + "]";

	Context mContext = null;
	/**
	 * Stays 0 for any other non-null extra, which makes initUI stop after wiring the buttons.
	 */
	int bActionFlag = 0;	// 1:incall  2:inform
	private Button mButton1, mButton2;
	private TextView mTextView, mTextViewTitle;
	private ImageView mImageView;
	/**
	 * mediaSring holds the picked URI as a String, or null; mediaName holds the title shown in
	 * mTextView.
	 */
	String mediaSring,mediaName;
	Handler m_handler = new Handler();
	Runnable runnable = new RingtoneExitRunnable(this);

	/**
	 * 图标点击后执行的操作
	 */
	final void imgClick() {
		// A flag other than 1 or 2 opens nothing.
		switch(bActionFlag){
		case 1:	//来电铃声
			RingtoneSelector.selectIncallRingtone(this, mContext);
			break;
		case 2:	//短信铃声
			RingtoneSelector.selectInformRingtone(this, mContext);
			break;
		}
	}
	
	private void initUI(){
		initYesNoButton();
		mTextView = (TextView)findViewById(R.id.deq03_tv);
		// Hidden until a result for request codes 1 to 3 fills it.
		mTextView.setVisibility(View.GONE);
		
		mTextViewTitle = (TextView)findViewById(R.id.deq03_title_tv);
		mImageView = (ImageView)findViewById(R.id.deq03_iv);
		if(bActionFlag == 1){
			mTextViewTitle.setText(getString(R.string.edit_ct_name09));
			mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_qs_video));
		}else if(bActionFlag == 2){
			mTextViewTitle.setText(getString(R.string.edit_ct_name10));
			mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_qs_video));
		}else{
			// Reached with bActionFlag 0. The buttons are already wired, but the icon gets no
			// listener and no picker opens.
			LogUtil.error("devtag/nfc",TAG_ASSIST + "wrong in initUI()");
			return;
		}
		mImageView.setOnClickListener(new RingtoneImageClickListener(this));
		// Runs right after setup, so the picker appears as soon as the dialog opens, without a
		// tap.
		imgClick();
	}

	/**
	* 初始化保存按钮的点击事件
	*/
	private void initYesNoButton(){
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		mButton1.setOnClickListener(new RingtoneSaveClickListener(this));
		mButton2.setOnClickListener(new RingtoneCancelClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// A result other than RESULT_OK leaves mediaSring and mediaName unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch(requestCode){
			case 1:	//来电铃声
			case 2:	//短信铃声
			case 3:	//录音
				// Request codes 1 to 3 share this path. A null picked URI sets mediaSring to null
				// and mediaName to a fixed resource string.
				Uri mUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				if(mUri == null){
					mediaSring = null;
					mediaName = getString(R.string.edit_ct_tip_ringtonemode2);
				}else{
					Ringtone ringtone = RingtoneManager.getRingtone(this, mUri);
					mediaName = ringtone.getTitle(this);
					mediaSring = mUri.toString();
				}
				mTextView.setText(mediaName);
				mTextView.setVisibility(View.VISIBLE);
				break;
			case 4:	//其他选择
				// Code 4 reads the plain data URI. A null URI changes nothing, and unlike codes 1
				// to 3 the text view is not updated.
				Uri uri = data.getData();
				if (uri != null) {
					Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
					String title = ringtone.getTitle(this);
					mediaName = title;
					mediaSring = uri.toString();
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// finish() comes first, and an exception from either call is dropped.
		try {
			finish();
			super.onBackPressed();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_qs_03);
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "into onCreate");
		
		mContext = this;		
		Intent intent = getIntent();
		String ct_str_rfom = intent.getStringExtra("ct_from");
		LogUtil.debug("devtag/nfc",TAG_ASSIST + "ct_str_rfom="+ct_str_rfom);
		// A missing extra only logs an error, so no listeners or title are set.
		if(ct_str_rfom!=null){
			if(ct_str_rfom.equals("incall")){
				bActionFlag = 1;
			}else if(ct_str_rfom.equals("inform")){
				bActionFlag = 2;
			}
			initUI();
		}else{
			LogUtil.error("devtag/nfc",TAG_ASSIST + "onCreate into NULL");
		}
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
			switch(bActionFlag){
			case 1:
				ContextualActivity.setBtnUncheck(9);
				break;
			case 2:
				ContextualActivity.setBtnUncheck(10);
				break;
			}
			onBackPressed();
			handled = true;
		}
		// Keys other than back fall through to the default handling.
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
