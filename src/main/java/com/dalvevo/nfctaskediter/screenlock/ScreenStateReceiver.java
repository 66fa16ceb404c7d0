/*
 * Broadcast receiver that drives the screen-lock service from screen events. Screen-off launches
 * the lock. Screen-on checks and refreshes the wallpaper settings, then starts the service's
 * thread, in that order. Both are skipped when the service reports the dialer package as special;
 * in that case screen-on removes the lock view instead. Boot-completed is received but does
 * nothing.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import daldenex.android.lib.log.LogUtil;

/**
 * 屏Receiver
 */
class ScreenStateReceiver extends BroadcastReceiver {
	/**
	 * Records the last handled screen event; only this receiver's screen branches write it.
	 */
	private boolean screenOn = true;
	final SLLauncherService service;
	ScreenStateReceiver(final SLLauncherService se)
	{
		service=se;
	}
    @Override
	public void onReceive(Context context, Intent intent) {       
        String action = intent.getAction();  
        LogUtil.debug("applog/nfc", SLLauncherService.TAG_ASSIST+"action : "+action);
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {  
            LogUtil.debug("applog/nfc", SLLauncherService.TAG_ASSIST+"ACTION_SCREEN_OFF!!!");  
			//如果是电话应用程序，不进行锁屏
            if(!service.isSpecialApp("com.google.android.dialer"))
            {
	            screenOn = false; 
	            service.launchLock();     	
            }
                
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {  
            LogUtil.debug("applog/nfc", SLLauncherService.TAG_ASSIST+"ACTION_SCREEN_ON!!!");  
            //如果是电话应用程序，不进行锁屏
            if(!service.isSpecialApp("com.google.android.dialer"))
            {
	            screenOn = true; 
				//判断壁纸是否存在
				service.checkBgExist();				
				//判断壁纸是否有所变动
				service.updateBgSet();
	            //开启线程
	            service.startThread();
            }else
            {
            	service.removeScreenLockView();
            }  
        }  
        else if( intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) )  
        {  
        }  
    }  
}
