/*
 * Call-state listener that tracks calls in the shared static PhoneStatReceiver.isIncomingCall flag
 * and in the receiver's callDirectionFlag. Ringing sets both flags, and off-hook sets
 * isIncomingCall even for outgoing calls. Idle clears both flags and, when AppConfig.ready is
 * true, asks the receiver to start or stop the screen lock with true. TimeHandler reads
 * isIncomingCall to remove the lock view during a call.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dalvevo.nfctaskediter.config.AppConfig;
import daldenex.android.lib.log.LogUtil;

//-----------------------------------------状态监听---
class PhoneStatListener extends PhoneStateListener {
	final PhoneStatReceiver receiver;
	PhoneStatListener(final PhoneStatReceiver rece)
	{
		receiver=rece;
	}
	
	@Override
	public void onCallStateChanged(int state,String incomingNumber) {  
		super.onCallStateChanged(state, incomingNumber);  
		switch (state) {  
		case TelephonyManager.CALL_STATE_IDLE:  
			LogUtil.info("applog/nfc", PhoneStatReceiver.TAG + "挂断incoming IDLE...bInThisDoing="+AppConfig.ready);  
			//至空闲状态时，改变isIncomingCall的状态
			PhoneStatReceiver.isIncomingCall=false;
			if (receiver.callDirectionFlag) {  
				LogUtil.info("applog/nfc", PhoneStatReceiver.TAG + "incoming IDLE");  
				receiver.callDirectionFlag=false;
			}  
			// Relock only when AppConfig.ready is set; otherwise the end of a call leaves the lock
			// state alone.
			if(AppConfig.ready)
			{
				receiver.startOrStopScreenLock(receiver.context,true);
			}
			break;  
		  
		case TelephonyManager.CALL_STATE_OFFHOOK:  
			LogUtil.info("applog/nfc", PhoneStatReceiver.TAG + "接听incoming ACCEPT...."+receiver.lastPhoneNumber);
			//来电接听状态
			PhoneStatReceiver.isIncomingCall=true;
			if (receiver.callDirectionFlag) {  
				LogUtil.info("applog/nfc", PhoneStatReceiver.TAG + "incoming ACCEPT :"+receiver.lastPhoneNumber);  
			}  
			break;  
		  
		case TelephonyManager.CALL_STATE_RINGING:  
			//响铃:来电号码 
			receiver.callDirectionFlag=true;
			PhoneStatReceiver.isIncomingCall=true;
			LogUtil.info("applog/nfc", PhoneStatReceiver.TAG + "响铃:来电号码:"+receiver.lastPhoneNumber);  
			break;  
		} 
	} 
}
