/*
 * Delayed version of the back click: it closes the confirm screen when a Handler runs it.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

class ConfirmBackRunnable implements Runnable 
{
	final EditALConfirmActivity activity;
	
	ConfirmBackRunnable (EditALConfirmActivity activity) 
	{
		this.activity = activity;
	}
	
    @Override
    public void run() 
    {
    	activity.onBackPressed ();  // 返回 
    }
}
