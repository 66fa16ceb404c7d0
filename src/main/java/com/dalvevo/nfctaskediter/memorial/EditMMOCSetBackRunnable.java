/*
 * Task that runs the back handling of EditMMOCSetActivity when executed.
 */
package com.dalvevo.nfctaskediter.memorial;

class EditMMOCSetBackRunnable implements Runnable
{
	final EditMMOCSetActivity activity;

	EditMMOCSetBackRunnable(EditMMOCSetActivity editmmocsetactivity) 
	{
		activity = editmmocsetactivity;
	}

	@Override
	public void run() 
	{
    	activity.onBackPressed();
	}
}
