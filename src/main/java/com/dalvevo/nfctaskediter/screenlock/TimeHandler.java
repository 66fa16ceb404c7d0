/*
 * Handler for the lock clock. A message with what 1 removes the lock view while a call is flagged;
 * otherwise it writes TimeUtils.getTime() into the service's time text view. Other message codes
 * do nothing.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;

import com.dalvevo.nfctaskediter.util.TimeUtils;
import daldenex.android.lib.log.LogUtil;

class TimeHandler extends Handler {
	final SLLauncherService service;
	TimeHandler(final SLLauncherService se)
	{
		service=se;
	}
	@Override
	public void handleMessage(Message msg) {
		 super.handleMessage(msg);  
		 switch (msg.what) {
		 case 1:
			//如果电话打进来，消失锁屏
	        if(PhoneStatReceiver.isIncomingCall)
	        {
	        	service.removeScreenLockView();
	        }else
	        {
				//设置时间
				DateFormat.format("hh:mm:ss", System.currentTimeMillis());
				LogUtil.debug("applog/nfc", SLLauncherService.TAG_ASSIST+"TimeUtils.getTime() : "+TimeUtils.getTime());
				service.timeTextView.setText(TimeUtils.getTime());
	        }
	     // Case 1 falls through to default, which only breaks.
	     default:
	    	 break;
		 }
	}
}
