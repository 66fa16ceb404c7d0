/*
 * Confirm handler for the vCard rename dialog. It copies the dialog's text into the ShareRecord's
 * name, writes the record through dao_vcard, refreshes HistoryActivity's list and closes the
 * dialog.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalvevo.nfcshareport.database.ShareRecord;

import java.sql.SQLException;

class VcardRenameClickListener implements DialogInterface.OnClickListener {
	
	final HistoryActivity activity;
	final ShareRecord entity;
	final EditText textField;
	
	VcardRenameClickListener(HistoryActivity activity, ShareRecord entity, EditText textField){
		this.activity = activity;
		this.entity = entity;
		this. textField= textField;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// If the new name contains none of the fun_1, fun_2 or fun_3 strings,
		// HistoryItemMenuClickListener skips this record for every menu option.
		entity.setName(textField.getText().toString());
		try {
			activity.dao_vcard.update(entity);
		} catch (SQLException e) {
			// A failed update is only printed, and the list is still refreshed and the dialog
			// closed.
			e.printStackTrace();
		}
		
		activity.updateListView();
		dialog.dismiss();
	}
}
