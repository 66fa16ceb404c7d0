/*
 * Keeps the three VcardActivity1 fields within one shared 60-byte budget while mEditText1 is
 * edited. On each change, afterTextChanged totals the bytes of all three fields and writes the
 * remaining count to mTextView3. When the total is over, it cuts bytes before the cursor, then
 * stores the text in AppSettings.fieldValues[1]. The Email and Phone watchers do the same for
 * their fields and share the one counter label.
 */
package com.dalvevo.nfcshareport.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;
import com.dalvevo.nfcshareport.util.CommonUtils;

/**
 * 规定输入字数限制
 */
class NameTextWatcher implements TextWatcher {
    NameTextWatcher(VcardActivity1 paramActivity) {
        this.activity = paramActivity;
        this.wordsLimitLabel = paramActivity.getString(R.string.words_limit) + " ";
    }

    public void afterTextChanged(Editable arg1) {
        // getBytes uses UTF-8 on Android, so "Li" counts 2 while a two-character Chinese name
        // counts 6 toward the 60-byte total.
        int input_num = this.activity.mEditText1.getText().toString().getBytes().length + this.activity.mEditText2.getText().toString().getBytes().length + this.activity.mEditText3.getText().toString().getBytes().length;
        String editable = this.activity.mEditText1.getText().toString();
        int length = this.activity.mEditText1.getText().length();
        int maxChar = 60;
        int number = maxChar - input_num;
        LogUtil.verbose("nfcshare/nfc", VcardActivity1.TAG_ASSIST + "input_num=" + input_num + ",number=" + number);
        int numbers = number;
        // Display clamp: a total of 62 gives number -2, and the label shows 0.
        if (number < 0) {
            numbers = 0;
        }
        this.activity.mTextView3.setText(this.wordsLimitLabel + numbers);
        this.selectionStart = this.activity.mEditText1.getSelectionStart();
        this.selectionEnd = this.activity.mEditText1.getSelectionEnd();
        // Over the limit, characters before the cursor are dropped until the total fits.
        if (input_num > 60) {
            // The trimmed text is read back from arg1, and the returned value is where the cursor
            // is placed afterwards; at 62 bytes, 2 bytes before selectionEnd are removed.
            int tempSelection = CommonUtils.trimBytesBefore(arg1, this.selectionEnd, input_num, 60);
            // Setting the text re-enters this watcher, and the second pass finds the total within
            // 60 and leaves the text alone.
            this.activity.mEditText1.setText(arg1);
            this.activity.mEditText1.setSelection(tempSelection);
        }
        // Saved after trimming, so the name slot fieldValues[1] never holds more than the budget
        // allows.
        AppSettings.fieldValues[1] = this.activity.mEditText1.getText().toString();
        LogUtil.verbose("nfcshare/nfc", VcardActivity1.TAG_ASSIST + "MyConstant.SUMMARY_NAME[1]=" + AppSettings.fieldValues[1]);
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        this.lastSequence = sequence;
    }

    private CharSequence lastSequence;
    final VcardActivity1 activity;
    private int selectionEnd;
    private int selectionStart;
    private String wordsLimitLabel;
}
