/*
 * Runnable that closes the repeat-setting screen through onBackPressed when a Handler runs it.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

class RepeatBackRunnable implements Runnable 
{
	final EditALRepeatSetActivity activity;
	
	RepeatBackRunnable (EditALRepeatSetActivity activity) 
	{
		this.activity = activity;
	}
	
    @Override
    public void run() 
    {
    	activity.onBackPressed ();  // 返回 
    }
}
