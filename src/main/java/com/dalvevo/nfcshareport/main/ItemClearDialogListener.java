/*
 * Dialog handler that toggles a row's checkbox, records the new state in ContactListAdapter's
 * shared checked-state map, empties AppSettings.shareText and fieldValues at that position, and
 * refreshes the list.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;

import com.dalvevo.nfcshareport.adapter.ContactListAdapter;
import com.dalvevo.nfcshareport.adapter.ContactViewHolder;
import com.dalvevo.nfcshareport.config.AppSettings;

class ItemClearDialogListener implements DialogInterface.OnClickListener {

	final VcardActivity2 activity;
	final ContactViewHolder holder;
	final int position;
	
	ItemClearDialogListener(VcardActivity2 activity, ContactViewHolder holder, int position){
		this.activity = activity;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		holder.checkBox.toggle();
		// The map is keyed by list position, so position must belong to the same row as holder.
		ContactListAdapter.getCheckedStates().put(position,holder.checkBox.isChecked());
		
		// 记录输入值
		AppSettings.shareText = "";
		AppSettings.fieldValues[position] = "";
		activity.updateListView();
	}

	

}
