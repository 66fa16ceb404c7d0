/*
 * Task that runs the add screen's back handling when executed, so posted or delayed work can close
 * the screen the way Back does.
 */
package com.dalvevo.nfctaskediter.memorial;

class EditMMAddBackRunnable implements Runnable
{
	final EditMMAddActivity activity;

	EditMMAddBackRunnable(EditMMAddActivity editmmaddactivity) 
	{
		activity = editmmaddactivity;
	}

        @Override
        public void run()
        {
        	activity.onBackPressed();
        }
}
