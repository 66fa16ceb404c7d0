/*
 * Keeps the SMS text in EditQS08Activity within 130 bytes and mirrors it into SmsStrSave.
 * afterTextChanged measures the encoded length, trims when over, then stores the text.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.text.Editable;
import android.text.TextWatcher;

import daldenex.android.lib.log.LogUtil;
import com.dalvevo.nfcshareport.util.CommonUtils;

class SmsLengthTextWatcher implements TextWatcher {
	final EditQS08Activity activity;

	SmsLengthTextWatcher(EditQS08Activity activity) {
		this.activity = activity;
	}

	private CharSequence lastText; 
    private int selectionStart; 
    private int selectionEnd;
	
	@Override
	public void afterTextChanged(Editable s) {
		int number = 0;
		int input_num = 0;

		// String.getBytes uses the platform default charset (UTF-8 on Android), so non-ASCII
		// characters cost several bytes: 50 three-byte characters give 150, making number -20.
		input_num = activity.mEditTextSms.getText().toString().getBytes().length;
		activity.mEditTextSms.getText().toString();
		activity.mEditTextSms.getText().length();
		
		// remaining bytes of the 130 byte limit
		number = 130 - input_num;
		
        LogUtil.debug("devlog/nfc", EditQS08Activity.TAG_ASSIST + "input_num=" + input_num + ",number=" + number);

        selectionStart = activity.mEditTextSms.getSelectionStart(); 
        selectionEnd = activity.mEditTextSms.getSelectionEnd(); 
        // Over the limit, characters before the cursor are removed until the text fits.
        if (input_num > 130) { 
            // The returned value becomes the cursor position; setText fires this watcher again,
            // and that nested pass skips this branch once the text fits.
            int tempSelection = CommonUtils.trimBytesBefore(s, selectionEnd, input_num, 130);
            activity.mEditTextSms.setText(s); 
            activity.mEditTextSms.setSelection(tempSelection);
        } 
        
        activity.SmsStrSave = activity.mEditTextSms.getText().toString();
        LogUtil.debug("devlog/nfc", EditQS08Activity.TAG_ASSIST + "SmsStrSave=" + activity.SmsStrSave);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
	}
}
