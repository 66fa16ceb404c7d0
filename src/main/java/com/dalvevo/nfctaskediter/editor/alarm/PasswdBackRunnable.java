/*
 * Runnable that closes the password screen through onBackPressed when a Handler runs it.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

class PasswdBackRunnable implements Runnable 
{
	final EditALPasswdSetActivity activity;
	
	PasswdBackRunnable (EditALPasswdSetActivity activity) 
	{
		this.activity = activity;
	}
	
    @Override
    public void run() 
    {
    	activity.onBackPressed ();  // 返回
    }
}
