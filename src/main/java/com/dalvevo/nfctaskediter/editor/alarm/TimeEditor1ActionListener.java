/*
 * Editor-action handler for the time editor's first field. It copies the field's text into
 * strEditText1, which save joins with the second field, and echoes it in a short toast.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class TimeEditor1ActionListener implements android.widget.TextView.OnEditorActionListener {

	final EditALTimeSetActivity activity;

    TimeEditor1ActionListener(EditALTimeSetActivity activity)
    {
        this.activity = activity;
    }

	@Override
	public boolean onEditorAction(TextView editText, int actionId, KeyEvent event) {
		
		activity.strEditText1 = activity.mEditText1.getText().toString();
        Toast.makeText(activity.getApplicationContext(), activity.mEditText1.getText().toString(), Toast.LENGTH_SHORT).show();
 
		// Returning false marks the action as not handled, so the default behaviour still runs.
		return false;
	}

}
