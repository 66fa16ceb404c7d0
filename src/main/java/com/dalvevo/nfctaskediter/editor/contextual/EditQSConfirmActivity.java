/*
 * Shows a name-entry dialog: an EditText with an editor-action listener and a text watcher, plus
 * save and back buttons, each handled by its own listener class that is given this activity.
 * onCreate loads the layout and calls initUI. The back key only finishes; unlike the other
 * editors, it unchecks no button in ContextualActivity.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditQSConfirmActivity extends Activity {
    static final String TAG_ASSIST = "["+ EditQSConfirmActivity.class.getSimpleName() + "]";
	Context mContext = null;
	private Button mButton1, mButton2;
	EditText mEditText;
	String nameSave = null;
	
	private void initUI(){
		initYesNoButton();
		
		mEditText = (EditText)findViewById(R.id.et_dialog_name);
		// Both listeners receive the activity itself, so they can reach mEditText and the other
		// package-private fields.
		mEditText.setOnEditorActionListener(new QSNameEditorActionListener(this));
		mEditText.addTextChangedListener(new ConfirmTextWatcher(this));
	}
	
	 /**
     * 初始化底部两个按钮
     */
	private void initYesNoButton(){
		mButton1 = (Button) findViewById(R.id.yes);
        mButton2 = (Button) findViewById(R.id.no);
        // The save listener gets this activity; the buttons must exist in dialog_edit_ct_confirm,
        // or findViewById returns null and this call throws.
        mButton1.setOnClickListener(new QSSaveClickListener(this));
        mButton2.setOnClickListener(new QSBackClickListener(this));
	}
	
	/**
	 * 测试代码，不用理会
	 */
	private void test(){
        int version = android.os.Build.VERSION.SDK_INT;
        if ( version >= 19){
        }
	}

	@Override
	public void onBackPressed() {
		// finish() runs before the super call, and an exception from either is swallowed.
		try {
			finish();
			super.onBackPressed();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_ct_confirm);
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
		// Back is consumed and returns true; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键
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
