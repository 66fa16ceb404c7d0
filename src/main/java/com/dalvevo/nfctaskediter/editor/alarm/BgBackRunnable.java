/*
 * Runnable that closes the background-setting screen through onBackPressed when a Handler runs it.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

class BgBackRunnable implements Runnable 
{
	final EditALBgSetActivity activity;
	
	BgBackRunnable (EditALBgSetActivity activity) 
	{
		this.activity = activity;
	}
	
    @Override
    public void run() 
    {
    	activity.onBackPressed ();  // 返回 
    }
}
