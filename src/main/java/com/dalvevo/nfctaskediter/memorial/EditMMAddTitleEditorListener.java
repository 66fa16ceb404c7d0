/*
 * Editor-action handler for the add screen's title field: on each action it copies the field's
 * text into the activity's title string and echoes it in a short toast.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class EditMMAddTitleEditorListener implements TextView.OnEditorActionListener 
{
	final EditMMAddActivity activity;

	EditMMAddTitleEditorListener(EditMMAddActivity editmmaddactivity) 
	{
		activity = editmmaddactivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		activity.mStrTitle = activity.mEditTextTitle.getText().toString();
		Toast.makeText(activity.getApplicationContext(), activity.mEditTextTitle.getText().toString(), Toast.LENGTH_SHORT).show();		
		// Returning false leaves the action unconsumed, so the keyboard's default handling still
		// runs.
		return false;
		}
}
