/*
 * Dialog confirm handler that stores the edited text, untrimmed, in AppSettings.fieldValues at the
 * given position, then refreshes the activity's list and closes the dialog.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalvevo.nfcshareport.config.AppSettings;

class FieldEditDialogListener implements DialogInterface.OnClickListener {
	final VcardActivity2 activity;
	final int position;
	final EditText text;
	
	FieldEditDialogListener(VcardActivity2 activity, int position, EditText text){
		this.activity = activity;
		this.position = position;
		this.text = text;
	}

	public void onClick(DialogInterface dialog,
			int which) {
		// 取得输入
		AppSettings.fieldValues[position] = text
				.getText().toString();
		// The refresh comes after the write so the list can show the new value.
		activity.updateListView();
		dialog.dismiss();
	}
}
