/*
 * Carries out the option chosen from the history item menu on the record at the tapped list
 * position. The position indexes a combined list: HistoryActivity's vCard records come first and
 * its SMS records follow. Positions below vcard_length read listDao_vcard, and larger ones are
 * shifted into listDao_sms. Options 0 to 3 show a rename dialog, delete the record, write it
 * again, or delete every record of the same kind, and options 1 and 3 then call updateListView.
 */
package com.dalvevo.nfcshareport.main;

import android.content.DialogInterface;

import com.obnonix.nail.R;

import java.sql.SQLException;

class HistoryItemMenuClickListener implements DialogInterface.OnClickListener {

	final HistoryItemClickListener parent;
	/**
	 * Index into the combined list, captured when the menu was opened.
	 */
	final int position;

	HistoryItemMenuClickListener(HistoryItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// Example: with vcard_length 3, positions 0 to 2 are vCard records, and position 4
			// takes the else branch and reads SMS index 4 - 3 = 1.
			if(parent.activity.vcard_length > position){
				// A vCard record is acted on only if its name contains the fun_2, fun_1 or fun_3
				// string, and all three branches do the same thing. Any other name makes the
				// option do nothing.
				if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_2)) != -1) {
					parent.activity.showRenameDialogVcard(
						parent.activity.listDao_vcard.get(position));
				} else if (parent.activity.listDao_vcard.get(position)
					.getName().indexOf(parent.activity.getString(R.string.fun_1))
						!= -1) {
					parent.activity.showRenameDialogVcard(
							parent.activity.listDao_vcard.get(position));
				} else if (parent.activity.listDao_vcard.get(position)
						.getName().indexOf(parent.activity.getString(R.string.fun_3))
							!= -1) {
					parent.activity.showRenameDialogVcard(
							parent.activity.listDao_vcard.get(position));
				}
			}else{
				// An SMS record is acted on only if its name contains the fun_3 string.
				if (parent.activity.listDao_sms.get(position - parent.activity.vcard_length)
					.getName().indexOf(parent.activity.getString(R.string.fun_3))
						!= -1) {
					parent.activity.showRenameDialogSms(
						parent.activity.listDao_sms.get(position - parent.activity.vcard_length));
				}
			}
			break;

		case 1:
			if(parent.activity.vcard_length > position){
				if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_2)) != -1) {
					try {
						parent.activity.dao_vcard.delete(parent.activity.listDao_vcard.get(position));
					} catch (SQLException e) {
						// A failed delete is only printed, and the list is still refreshed below.
						e.printStackTrace();
					}
				} else if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_1))
						!= -1) {
					try {
						parent.activity.dao_vcard.delete(parent.activity.listDao_vcard.get(position));
					} catch (SQLException e) {
						e.printStackTrace();
					}
				} else if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_3))
						!= -1) {
					try {
						parent.activity.dao_vcard.delete(parent.activity.listDao_vcard.get(position));
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}else{
				if (parent.activity.listDao_sms.get(position - parent.activity.vcard_length).getName()
					.indexOf(parent.activity.getString(R.string.fun_3))
						!= -1) {
					try {
						parent.activity.dao_sms.delete(parent.activity.listDao_sms.get(position - parent.activity.vcard_length));
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
			// Refresh after deleting so the list matches the database. Option 0 leaves this to the
			// rename dialog's listeners, and option 2 does not refresh.
			parent.activity.updateListView();
			break;
		case 2:
			if(parent.activity.vcard_length > position){
				if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_2)) != -1) {
					parent.activity.write_again_vcard(position);
				} else if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_1))
						!= -1) {
					parent.activity.write_again_vcard(position);
				} else if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_3))
						!= -1) {
					parent.activity.write_again_vcard(position);
				}
			}else{
				if (parent.activity.listDao_sms.get(position - parent.activity.vcard_length).getName()
					.indexOf(parent.activity.getString(R.string.fun_3))
						!= -1) {
					// write_again_sms gets the SMS-list index, while write_again_vcard gets the
					// raw position, which equals the vCard index.
					parent.activity.write_again_sms(position - parent.activity.vcard_length);
				}
			}
			break;
		case 3:
			if(parent.activity.vcard_length > position){
				if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_2)) != -1) {
					try {
						// Deletes every vCard row that queryForAll returns, not just the tapped
						// one.
						parent.activity.dao_vcard.delete(parent.activity.dao_vcard.queryForAll());
					} catch (SQLException e) {
						e.printStackTrace();
					}
				} else if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_1))
						!= -1) {
					try {
						parent.activity.dao_vcard.delete(parent.activity.dao_vcard.queryForAll());
					} catch (SQLException e) {
						e.printStackTrace();
					}
				} else if (parent.activity.listDao_vcard.get(position).getName()
					.indexOf(parent.activity.getString(R.string.fun_3))
						!= -1) {
					try {
						parent.activity.dao_vcard.delete(parent.activity.dao_vcard.queryForAll());
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}else{
				if (parent.activity.listDao_sms.get(position - parent.activity.vcard_length).getName()
					.indexOf(parent.activity.getString(R.string.fun_3))
						!= -1) {
					try {
						// Deletes every SMS row that queryForAll returns, not just the tapped one.
						parent.activity.dao_sms.delete(parent.activity.dao_sms.queryForAll());
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
			parent.activity.updateListView();
			break;
		}
	}
}
