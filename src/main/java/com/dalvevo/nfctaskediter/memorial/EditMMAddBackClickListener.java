/*
 * Click handler that makes a tap on its view run the add screen's back handling, just as pressing
 * Back would.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;

class EditMMAddBackClickListener implements View.OnClickListener 
{
	final EditMMAddActivity activity;

	EditMMAddBackClickListener(EditMMAddActivity editmmaddactivity) 
	{
		activity = editmmaddactivity;
	}

        @Override
        public void onClick(View v)
        {
        	activity.onBackPressed();
        }
}
