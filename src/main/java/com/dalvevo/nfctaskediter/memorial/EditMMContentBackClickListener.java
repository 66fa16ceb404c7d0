/*
 * Click handler that makes a tap on its view run the content screen's back handling, just as
 * pressing Back would.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;

class EditMMContentBackClickListener implements View.OnClickListener 
{
	final EditMMContentActivity activity;

	EditMMContentBackClickListener(EditMMContentActivity editmmcontentactivity) 
	{
		activity = editmmcontentactivity;
	}

        @Override
        public void onClick(View v)
        {
        	activity.onBackPressed();
        }
}
