/*
 * Keeps the three VcardActivity1 fields within one shared 60-byte budget while mEditText3 is
 * edited. After every change, afterTextChanged sums the byte lengths of all three fields and shows
 * the remaining budget in mTextView3. It trims this field when the total is over, then copies the
 * result into AppSettings.fieldValues[10]. NameTextWatcher and PhoneTextWatcher repeat these steps
 * for their own fields, so the counter reflects whichever field changed last.
 */
package com.dalvevo.nfcshareport.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;
import com.dalvevo.nfcshareport.util.CommonUtils;

class EmailTextWatcher implements TextWatcher {
    EmailTextWatcher(VcardActivity1 paramActivity) {
        this.activity = paramActivity;
        this.wordsLimitLabel = paramActivity.getString(R.string.words_limit) + " ";
    }

    public void afterTextChanged(Editable paramEditable) {
        // Counts bytes, not characters: with Android's default UTF-8 an ASCII letter is 1 byte and
        // a CJK character 3, so fields of 10, 11 and 20 bytes give 41.
        int input_num = this.activity.mEditText1.getText().toString().getBytes().length + this.activity.mEditText2.getText().toString().getBytes().length + this.activity.mEditText3.getText().toString().getBytes().length;
        String editable = this.activity.mEditText3.getText().toString();
        int length = this.activity.mEditText3.getText().length();
        int maxChar = 60;
        int number = maxChar - input_num;
        LogUtil.verbose("nfcshare/nfc", VcardActivity1.TAG_ASSIST + "input_num=" + input_num + ",number=" + number);
        int numbers = number;
        // The clamp is for display only: at 65 bytes number is -5 and the label shows 0, while
        // input_num keeps the real total for the check below.
        if (number < 0) {
            numbers = 0;
        }
        this.activity.mTextView3.setText(this.wordsLimitLabel + numbers);
        this.selectionStart = this.activity.mEditText3.getSelectionStart();
        this.selectionEnd = this.activity.mEditText3.getSelectionEnd();
        // Over the limit, characters before the cursor are dropped until the total fits.
        if (input_num > 60) {
            // The trimmed text is read back from paramEditable and the returned int becomes the
            // cursor position; at 65 bytes, 5 bytes before selectionEnd have to go.
            int tempSelection = CommonUtils.trimBytesBefore(paramEditable, this.selectionEnd, input_num, 60);
            // setText fires this watcher again, and that rerun sees the trimmed total, so at 60 or
            // less it skips trimming.
            this.activity.mEditText3.setText(paramEditable);
            this.activity.mEditText3.setSelection(tempSelection);
        }
        // Stored after any trim, so fieldValues[10] always holds the length-limited text rather
        // than the over-long input.
        AppSettings.fieldValues[10] = this.activity.mEditText3.getText().toString();
        LogUtil.verbose("nfcshare/nfc", VcardActivity1.TAG_ASSIST + "MyConstant.SUMMARY_NAME[10]=" + AppSettings.fieldValues[10]);
    }

    public void beforeTextChanged(final CharSequence paramCharSequence, final int paramInt1, final int paramInt2, final int paramInt3) {
    }

    public void onTextChanged(final CharSequence paramCharSequence, final int paramInt1, final int paramInt2, final int paramInt3) {
        this.lastSequence = paramCharSequence;
    }

    private CharSequence lastSequence;
    final VcardActivity1 activity;
    private int selectionEnd;
    private int selectionStart;
    private String wordsLimitLabel;
}
