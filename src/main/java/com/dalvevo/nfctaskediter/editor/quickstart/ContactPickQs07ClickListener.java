/*
 * Opens the system contact picker from EditQS07Activity with ACTION_PICK on the contacts URI; the
 * choice returns to the activity's onActivityResult under request code 0.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactPickQs07ClickListener implements View.OnClickListener {
	final EditQS07Activity activity;

	ContactPickQs07ClickListener(EditQS07Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(pickContactIntent, 0);
	}
}
