/*
 * Editor-action handler for the add screen's content field: on each action it copies the field's
 * text into the activity's content string and echoes that text in a short toast.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class EditMMAddContentEditorListener implements TextView.OnEditorActionListener 
{
	final EditMMAddActivity activity;

	EditMMAddContentEditorListener(EditMMAddActivity editmmaddactivity) 
	{
		activity = editmmaddactivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		activity.mStrContent = activity.mEditTextContent.getText().toString();
		Toast.makeText(activity.getApplicationContext(), activity.mEditTextContent.getText().toString(), Toast.LENGTH_SHORT).show();
		// Returning false leaves the action unconsumed, so the keyboard's default handling still
		// runs after the text is captured.
		return false;
	}
}
