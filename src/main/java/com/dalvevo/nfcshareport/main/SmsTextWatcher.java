/*
 * Text watcher for SmsActivity1's field. After every edit it enforces a 130-byte limit, shows the
 * bytes left in mTextView, and copies the text into AppSettings.ownerName. Bytes come from
 * String.getBytes with the platform default charset, so multi-byte characters use up the limit
 * faster than ASCII.
 */
package com.dalvevo.nfcshareport.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;
import com.dalvevo.nfcshareport.util.CommonUtils;

class SmsTextWatcher implements TextWatcher {
	
	final SmsActivity1 activity;
	private String wordsLimitPrefix;
	private CharSequence text;// 输入的字符
	private int selectionStart;
	private int selectionEnd;// 光标开始位置，光标结束位置
	
	SmsTextWatcher(SmsActivity1 activity){
		this.activity = activity;
		wordsLimitPrefix = activity.getString(R.string.words_limit) + " ";
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		text = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// the limit counts bytes, not characters
		byte[] temp;
		int input_num = 0;
		temp = activity.mEditText.getText().toString().getBytes();
		input_num = temp.length;
		
		activity.mEditText.getText().toString();
		activity.mEditText.getText().length();
		
		// Example: 120 bytes leaves 10, while 140 bytes gives -10, which the clamp below shows as
		// 0.
		int number = 130 - input_num;

		LogUtil.debug("applog/nfc",SmsActivity1.TAG_ASSIST + "input_num=" + input_num
                        + ",number=" + number);
		number = number < 0 ? 0 : number;
		activity.mTextView.setText(wordsLimitPrefix + number);// TextView显示内容

		selectionStart = activity.mEditText.getSelectionStart();
		// The end of the selection is treated as the cursor, and trimming starts from there.
		selectionEnd = activity.mEditText.getSelectionEnd();

		// over the limit: drop characters before the cursor until the text fits
		if (input_num > 130) {
			// The returned position restores the cursor after setText. setText runs this watcher
			// again, and once the text fits, this branch is skipped on that pass.
			int tempSelection = CommonUtils.trimBytesBefore(s, selectionEnd, input_num, 130);
			activity.mEditText.setText(s);
			activity.mEditText.setSelection(tempSelection);
		}
		
		// ownerName is updated on every edit, so SmsSaveRunnable sees the current text even if the
		// editor action never fires.
		AppSettings.ownerName=activity.mEditText.getText().toString();
		LogUtil.debug("applog/nfc",SmsActivity1.TAG_ASSIST + "SMS_DATA_VALUE=" + AppSettings.ownerName);
	}
}
