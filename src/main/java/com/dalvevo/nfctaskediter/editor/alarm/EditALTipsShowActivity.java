/*
 * Shows one of four alarm tip messages, chosen by the "al_from_type" extra, with buttons that
 * close the screen. onCreate parses the type and sets up the UI only when both "al_from" and
 * "al_from_type" are present. onResume then fills the text from that type. The back key just
 * closes the screen and changes no alarm state.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditALTipsShowActivity extends Activity {

	private static final String TAG_ASSIST = "[" + EditALTipsShowActivity.class.getSimpleName() + "]";

	private Context mContext = null;

	private Button         mButton1;
	private Button         mButton2;
	private TextView       mTextView = null;

	/**
	 * Tip number 1 to 4; 0 or any other value shows the literal text "null".
	 */
	private int tvShowType = 0;

	private void initUI() {
		initYesNoButton();

		mTextView = (TextView) this.findViewById(R.id.tv);

	}

	/**
	 * Called from onResume after onCreate has set tvShowType, so the switch sees the parsed value.
	 */
	private void initViewShow(){
		switch(tvShowType){
		case 1:
			mTextView.setText(this.getString(R.string.edit_al_tips11));
			break;
		case 2:
			mTextView.setText(this.getString(R.string.edit_al_tips12));
			break;
		case 3:
			mTextView.setText(this.getString(R.string.edit_al_tips13));
			break;
		case 4:
			mTextView.setText(this.getString(R.string.edit_al_tips14));
			break;
		default:
			mTextView.setText("null");
			break;
		}
	}

	private void initYesNoButton() {
		this.mButton1 = (Button)this.findViewById(R.id.yes);
		this.mButton2 = (Button)this.findViewById(R.id.no);

		this.mButton1.setOnClickListener(new TipsOkClickListener(
				this
				));
		this.mButton2.setOnClickListener(new TipsBackClickListener(
				this
				));
	}

	@Override
	public void onBackPressed(){

		try {
			this.finish();
			super.onBackPressed();
		} catch (Exception e) {
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_al_tips);

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

		String al_str_rfom = getIntent().getStringExtra("al_from");
		String al_str_rfom_type = getIntent().getStringExtra("al_from_type");

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "al_str_rfom=" + al_str_rfom);

		// If either extra is missing, initUI is skipped, mTextView stays null and onResume shows
		// no text.
		if(al_str_rfom != null){
			if(al_str_rfom_type != null){
				// Integer.valueOf throws NumberFormatException for text that is not a decimal
				// integer, and it is not caught here. For example, "3" selects edit_al_tips13.
				tvShowType = Integer.valueOf(al_str_rfom_type);
				LogUtil.debug("devuser/nfc", TAG_ASSIST + "tvShowType="+tvShowType);
				initUI();
			}else{
				LogUtil.error("devuser/nfc", TAG_ASSIST + "onCreate into NULL2");
			}
		}
		else{
			LogUtil.error("devuser/nfc", TAG_ASSIST + "onCreate into NULL1");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Only finishes; no slot or profile flag is touched.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	        // Activity退出
	    	this.onBackPressed();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The text is refreshed on every resume when the UI was set up, using the tvShowType read in onCreate.
		if (mTextView != null) {
			initViewShow();
		}
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onResume");
	}

}
