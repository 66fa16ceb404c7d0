/*
 * Background ticker that checks the service's bTure flag once at start. If the flag is set, it
 * sends a what-1 message to the service's mHandler every 30 seconds without end; an interrupt only
 * skips that one tick.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.os.Message;

class TimeTickThread extends Thread {
	final SLLauncherService service;
	TimeTickThread(final SLLauncherService se)
	{
		service=se;
	}
	@Override
	public void run() {
		if(service.bTure) {
			while(true)
			{
		   		try {
		   			Thread.sleep(30000);
		   	   		Message message=new Message();
		   	   		message.what=1;
		            service.mHandler.sendMessage(message); 
		   		} catch (InterruptedException e) {
		   			e.printStackTrace();
		   		}	   		
			}
		}
	}
}
