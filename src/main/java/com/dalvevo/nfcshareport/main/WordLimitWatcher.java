/*
 * Enforces a byte budget on an EditText. After each change it compares the text's encoded byte
 * length with AppSettings.lastShareType, shows the bytes left in the counter view, trims input
 * that goes over, and copies the result into AppSettings.shareText.
 */
package com.dalvevo.nfcshareport.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class WordLimitWatcher implements TextWatcher {

	final VcardActivity2 activity;
	private String limitLabel;
	final EditText text;
	final TextView counter;

	WordLimitWatcher(VcardActivity2 activity, EditText text, TextView counter) {
		this.activity = activity;
		this.text = text;
		this.counter = counter;
		this.limitLabel = activity.getString(R.string.words_limit) + " ";
	}

	private CharSequence lastText;
	private int selection0;
	private int selection1;

	@Override
	public void afterTextChanged(Editable s) {

		// Bytes are counted, not characters, using the platform default charset. On Android that
		// is UTF-8, where a CJK character counts 3 and an ASCII letter counts 1.
		int input_num = text.getText().toString().getBytes().length;
		String str = text.getText().toString();
		int num = text.getText().length();
		int number = AppSettings.lastShareType - input_num;
		LogUtil.v("devlog/nfc", VcardActivity2.TAG_ASSIST + "input_num="
				+ input_num + ",number=" + number);
		// The counter never shows a negative number: with a budget of 10 and 12 bytes typed, 10 -
		// 12 = -2 is shown as 0.
		if (number < 0) {
			number = 0;
		}
		counter.setText(limitLabel + number);

		selection0 = text.getSelectionStart();
		selection1 = text.getSelectionEnd();
		// Over budget, the character before the cursor is removed. For example, with a budget of
		// 10, "abcdefghi" (9 bytes) plus a 3-byte character gives 12, and deleting that character
		// brings it back to 9.
		if (input_num > AppSettings.lastShareType) {
			s.delete(selection0 - 1, selection1);
			int tempSelection = selection1;
			// setText fires this watcher again, so the check repeats until the text fits.
			text.setText(s);
			text.setSelection(tempSelection);
		}
		// 记录输入值
		AppSettings.shareText = text
				.getText().toString();
		LogUtil.v("devlog/nfc", VcardActivity2.TAG_ASSIST
				+ "VCARD_ITEM_INPUT_VALUE="
				+ AppSettings.shareText);

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		lastText = s;

	}

}
