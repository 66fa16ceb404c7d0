/*
 * Closes EditQS03Activity on cancel; when the activity came from the contextual task (nFromQSorCT
 * 2), it first unchecks the contextual button matching bActionFlag.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class CancelQs03ClickListener implements View.OnClickListener {
	final EditQS03Activity activity;

	CancelQs03ClickListener(EditQS03Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Origin 1, origin 0 and flags outside 1 to 3 uncheck nothing, but onBackPressed still
		// runs.
		switch (activity.bActionFlag) {
		case 1:
			if(activity.nFromQSorCT == 1)
				;
			else if(activity.nFromQSorCT == 2)
				ContextualActivity.setBtnUncheck(16);
			break;
		case 2:
			if(activity.nFromQSorCT == 1)
				;
			else if(activity.nFromQSorCT == 2)
				ContextualActivity.setBtnUncheck(12);
			break;
		case 3:
			if(activity.nFromQSorCT == 1)
				;
			else if(activity.nFromQSorCT == 2)
				ContextualActivity.setBtnUncheck(17);
			break;
		default:
			break;
		}
		
		activity.onBackPressed();
	}
}
