/*
 * Runs the QS09 text-entry dialog screen. onCreate reads the "qs_from" and "ct_from" intent extras
 * to set nFromQSorCT, and only then calls initUI, which binds the yes and no buttons and the edit
 * text to listener classes that are handed this activity. Those classes reach the package-private
 * fields directly. Closing goes through onBackPressed, which finishes the activity.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

public class EditQS09Activity extends Activity {

	private static final String TAG_ASSIST = "[" + EditQS09Activity.class.getSimpleName() + "]";

	private Button mButton1;
	private Button mButton2;
	String textStrSave_EditQS09;
	EditText mEditText;
	Context mContext = null;
	/**
	 * Created with the instance, so the handler and runnable exist even when onCreate returns
	 * early.
	 */
	Handler m_handler = new Handler();
	Runnable runnable = new Qs09BackRunnable(this);
	
	int nFromQSorCT = 0;		// where the activity was started from
								// 0 for null, 1 for Quick Start; 2 for Contextual Task

	private void initUI() {

		initYesNoButton();

		mEditText = (EditText) findViewById(R.id.deq09_et);
		mEditText.setOnEditorActionListener(new Qs09EditorActionListener(this));
		mEditText.addTextChangedListener(new EditQs09TextWatcher(this));

	}

	private void initYesNoButton() {
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);

		mButton1.setOnClickListener(new Qs09SaveClickListener(this));
		mButton2.setOnClickListener(new Qs09CancelClickListener(this));
	}

	// just for test
	private void test(){

		if (Build.VERSION.SDK_INT >= 19) {

		}

	}

	@Override
	public void onBackPressed() {
		try{			
			// finish() runs before the superclass handling, and an Exception from either call is
			// caught and dropped.
			EditQS09Activity.this.finish();
			super.onBackPressed();
		}catch(Exception e){

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_qs_09);

		LogUtil.debug("devlog/nfc", TAG_ASSIST + "into onCreate");

		mContext = EditQS09Activity.this;
		
		String qsStrFrom = getIntent().getStringExtra("qs_from");
		String ctStrFrom = getIntent().getStringExtra("ct_from");
		LogUtil.debug("devlog/nfc", TAG_ASSIST + "qs_str_rfom=" + qsStrFrom);
		LogUtil.debug("devlog/nfc", TAG_ASSIST + "ct_str_rfom=" + ctStrFrom);
		// qs_from is tested first, so an intent carrying both extras counts as quick start (1).
		if(qsStrFrom != null)
			nFromQSorCT = 1;
		else if(ctStrFrom != null)
			nFromQSorCT = 2;
		else{
			nFromQSorCT = 0;
			LogUtil.error("devlog/nfc", TAG_ASSIST + "onCreate into NULL");
			// Returning here skips initUI: the layout shows, but no button or text listener is
			// attached.
			return;
		}
				
		initUI();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		LogUtil.debug("devlog/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("devlog/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("devlog/nfc", TAG_ASSIST + "into onResume");
	}

	/* When KEYCODE_BACK pressed, uncheck the contextual button and close. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed (true); other keys go to the superclass, whose result is
		// returned.
		boolean result = true;
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			if(nFromQSorCT == 1){
				
			}
			else if(nFromQSorCT == 2){
				// Only the contextual-task origin unchecks button 20; origins 1 and 0 close
				// without touching ContextualActivity.
				ContextualActivity.setBtnUncheck(20);
			}
			onBackPressed();
			break;
		default:

			result = super.onKeyDown(keyCode, event);

			break;
		}

		return result;
	}
	
}
