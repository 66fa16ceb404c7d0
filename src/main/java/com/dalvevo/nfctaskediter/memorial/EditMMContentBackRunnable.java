/*
 * Task that runs the content screen's back handling when executed, letting posted work close that
 * screen.
 */
package com.dalvevo.nfctaskediter.memorial;

class EditMMContentBackRunnable implements Runnable
{
	final EditMMContentActivity activity;

	EditMMContentBackRunnable(EditMMContentActivity editmmcontentactivity)
	{
		activity = editmmcontentactivity;
	}

        @Override
        public void run()
        {
        	activity.onBackPressed();
        }
}
