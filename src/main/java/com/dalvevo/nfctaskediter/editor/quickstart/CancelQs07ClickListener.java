/*
 * Closes EditQS07Activity on cancel, first unchecking contextual button 19 when the activity came
 * from the contextual task (nFromQSorCT 2); any other origin just closes.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class CancelQs07ClickListener implements View.OnClickListener {
	final EditQS07Activity activity;

	CancelQs07ClickListener(EditQS07Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {		
		if(activity.nFromQSorCT == 1)
			;
		else if(activity.nFromQSorCT == 2)
			ContextualActivity.setBtnUncheck(19);
		
		activity.onBackPressed();
	}
}
