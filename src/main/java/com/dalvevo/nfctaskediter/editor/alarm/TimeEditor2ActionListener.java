/*
 * Editor-action handler for the time editor's second field. It copies the field's text into
 * strEditText2, which save joins after the first field, and echoes it in a short toast.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class TimeEditor2ActionListener implements android.widget.TextView.OnEditorActionListener {

	final EditALTimeSetActivity activity;

    TimeEditor2ActionListener(EditALTimeSetActivity activity)
    {
        this.activity = activity;
    }

	@Override
	public boolean onEditorAction(TextView editText, int actionId, KeyEvent event) {
		
		activity.strEditText2 = activity.mEditText2.getText().toString();
        Toast.makeText(activity.getApplicationContext(), activity.mEditText2.getText().toString(), Toast.LENGTH_SHORT).show();
 
		// Returning false marks the action as not handled, so the default behaviour still runs.
		return false;
	}

}
