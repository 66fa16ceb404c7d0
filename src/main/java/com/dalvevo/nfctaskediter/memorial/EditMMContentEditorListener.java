/*
 * On each editor action of the content screen's text field, copies the current text into the
 * activity's content string, with no toast; returning false leaves the action to default handling.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.KeyEvent;
import android.widget.TextView;

class EditMMContentEditorListener implements TextView.OnEditorActionListener
{
	final EditMMContentActivity activity;

	EditMMContentEditorListener(EditMMContentActivity editmmcontentactivity) 
	{
		activity = editmmcontentactivity;
	}

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
        	activity.mStrContent = activity.mEditTextContent.getText().toString();
        	return false;
        }
}
