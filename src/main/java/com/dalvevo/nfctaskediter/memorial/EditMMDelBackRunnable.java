/*
 * Task that runs the delete screen's back handling when executed, so posted work can close it.
 */
package com.dalvevo.nfctaskediter.memorial;

class EditMMDelBackRunnable implements Runnable
{
	final EditMMDelActivity activity;

	EditMMDelBackRunnable(EditMMDelActivity editmmdelactivity)
	{
		activity = editmmdelactivity;
	}

        @Override
        public void run()
        {
        	activity.onBackPressed();
        }
}
