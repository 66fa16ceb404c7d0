/*
 * Dialog key handler for the back key: it toggles the checkbox of the row in
 * actionMyAlertDialog_holder, records that state in the shared checked-state map under
 * actionMyAlertDialog_position, and dismisses the dialog.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dalvevo.nfcshareport.adapter.ContactListAdapter;

class VcardKeyListener implements DialogInterface.OnKeyListener {

	final VcardActivity2 activity;

	VcardKeyListener(VcardActivity2 activity) {
		this.activity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Only ACTION_DOWN is acted on, so one press toggles once rather than also on key-up.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			activity.actionMyAlertDialog_holder.checkBox.toggle();
			ContactListAdapter.getCheckedStates().put(
					activity.actionMyAlertDialog_position,
					activity.actionMyAlertDialog_holder.checkBox.isChecked());
			dialog.dismiss();
		}
		// Returning false does not consume the key, so the dialog's own key handling also runs.
		return false;
	}
}
