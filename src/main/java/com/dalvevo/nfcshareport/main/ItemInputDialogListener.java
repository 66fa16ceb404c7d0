/*
 * Dialog confirm handler that trims the input and stores it both as the current
 * AppSettings.shareText and in AppSettings.fieldValues at the item's position, then refreshes the
 * list and closes the dialog.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalvevo.nfcshareport.config.AppSettings;

import daldenex.android.lib.log.LogUtil;

class ItemInputDialogListener implements DialogInterface.OnClickListener {
	final VcardActivity2 activity;
	final EditText text;
	final int position;
	
	ItemInputDialogListener(VcardActivity2 activity,EditText text,int position){
		this.activity = activity;
		this.text = text;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int which) {
		// 取得输入
		String inputText = text.getText()
				.toString().trim();
		// Because of the trim, "  Ann " is stored as "Ann". FieldEditDialogListener, by contrast,
		// stores text untrimmed and leaves shareText unchanged.
		AppSettings.shareText = inputText;
		LogUtil.v("devlog/nfc", VcardActivity2.TAG_ASSIST
				+ "position=" + position + "input="
				+ inputText);

		AppSettings.fieldValues[position] = inputText;
		LogUtil.e("devlog/nfc", VcardActivity2.TAG_ASSIST
				+ "MyConstant.SUMMARY_NAME[position]="
				+ AppSettings.fieldValues[position]);
		activity.updateListView();

		dialog.dismiss();
	}
}
