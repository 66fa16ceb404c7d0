/*
 * Text watcher for SmsActivity2's field. After every edit it enforces a 2000-byte limit, shows the
 * bytes left in mTextView, and copies the text into AppSettings.title. Bytes come from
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

class ShareTextWatcher implements TextWatcher {
	
	final SmsActivity2 activity;
	private String wordsLimitPrefix;
	private CharSequence text;// 输入的字符
	private int selectionStart;
	private int selectionEnd;// 光标开始位置，光标结束位置
	
	ShareTextWatcher(SmsActivity2 activity){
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
		int input_text_num = 0;
		temp = activity.mEditText.getText().toString().getBytes();
		input_text_num = temp.length;
		
		activity.mEditText.getText().toString();
		activity.mEditText.getText().length();
		
		// Example: 1990 bytes leaves 10, while 2010 bytes gives -10, which the clamp below shows
		// as 0.
		int number = 2000 - input_text_num;

		LogUtil.debug("applog/nfc",SmsActivity2.TAG_ASSIST + "input_text_num=" + input_text_num
                        + ",number=" + number);
		number = number < 0 ? 0 : number;
		activity.mTextView.setText(wordsLimitPrefix + number);// TextView显示内容

		selectionStart = activity.mEditText.getSelectionStart();
		// The end of the selection is treated as the cursor, and trimming starts from there.
		selectionEnd = activity.mEditText.getSelectionEnd();

		// over the limit: drop characters before the cursor until the text fits
		if (input_text_num > 2000) {
			// The returned position restores the cursor after setText. setText runs this watcher
			// again, and once the text fits, this branch is skipped on that pass.
			int tempSelection = CommonUtils.trimBytesBefore(s, selectionEnd, input_text_num, 2000);
			activity.mEditText.setText(s);
			activity.mEditText.setSelection(tempSelection);
		}
		
		// The title is updated on every edit, so ShareSaveRunnable sees the current text even if
		// the editor action never fires.
		AppSettings.title=activity.mEditText.getText().toString();
		LogUtil.debug("applog/nfc",SmsActivity2.TAG_ASSIST + "SMS_UP_SHARE_TEXT=" + AppSettings.title);
	}
}
