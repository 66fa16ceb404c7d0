/*
 * Click handler that makes a tap on its view run the delete screen's back handling, just as
 * pressing Back would.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;

class EditMMDelBackClickListener implements View.OnClickListener 
{
	final EditMMDelActivity activity;

	EditMMDelBackClickListener(EditMMDelActivity editmmdelactivity) 
	{
		activity = editmmdelactivity;
	}

        @Override
        public void onClick(View v)
        {
        	activity.onBackPressed();
        }
}
