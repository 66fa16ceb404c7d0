/*
 * Reacts to outgoing-call broadcasts and any other action it is registered for. Each broadcast
 * first resets the two static call flags. If the lock is saved as on, it then loads the saved uid
 * into `AppConfig.key` and turns the lock off. An outgoing call sets `isOutgoingCall`; any other
 * action sets `isIncomingCall` and registers PhoneStatListener for call-state changes.
 * startOrStopScreenLock mirrors EditSLOCSetActivity's method but also toggles `AppConfig.ready`.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.dalvevo.nfctaskediter.config.AppConfig;
import daldenex.android.lib.log.LogUtil;

public class PhoneStatReceiver extends BroadcastReceiver 
{ 
	static final String TAG = "[" + PhoneStatReceiver.class.getSimpleName() + "]";

	/**
	 * Static, so other classes can read them; every onReceive sets both to false before choosing
	 * one.
	 */
	public static boolean isOutgoingCall = false;
	public static boolean isIncomingCall = false;
	
	 /**
	  * Replaced on each onReceive; startOrStopScreenLock and saveLoginInfo write through `prefs`,
	  * so they need a prior onReceive.
	  */
	 Context context;
	
	 private SharedPreferences prefs;
     
	 boolean callDirectionFlag = false;

     String lastPhoneNumber = null;

     /**
      * One listener per receiver instance, constructed with this receiver.
      */
     PhoneStateListener phoneListener = new PhoneStatListener(this);
	 

	/**
	 * On path: clears and saves the key with true. If the "password" file exists, it restarts the
	 * service and sets ready false; if not, it only logs and the saved state stays true. Off path:
	 * clears, saves an empty uid with false, stops the service and sets ready true, logging any
	 * exception.
	 */
	void startOrStopScreenLock(Context context, boolean open){
		LogUtil.info("appdev/nfc", TAG + "-----------startOrStopScreenLock,=" + open);

		if(open){
			prefs.edit().clear().commit();
			
			saveLoginInfo(AppConfig.key , true);

	  try {

		  FileInputStream fin = context.openFileInput("password");
 
          LogUtil.debug("appdev/nfc", TAG + "file found..");
          fin.close();
          
          context.stopService(new Intent(context, SLLauncherService.class));

          context.startService(new Intent(context, SLLauncherService.class));
          
          AppConfig.ready = false;
          
          LogUtil.info("appdev/nfc", TAG + "-----------set bInThisDoing1=" + AppConfig.ready);

          
          
      } catch (FileNotFoundException e) {
          LogUtil.warn("appdev/nfc", TAG + "file not found..");
          
      } catch (IOException e) {
          LogUtil.warn("appdev/nfc", TAG + "ee1+" + e);
      }

		}else{
		try {

			  prefs.edit().clear().commit();
			  saveLoginInfo("" , false);
				  
			 context.stopService(new Intent(context, SLLauncherService.class));
					      
	          AppConfig.ready = true;
	          
	          LogUtil.info("appdev/nfc", TAG + "-----------set bInThisDoing2=" + AppConfig.ready);
	          
        } catch (Exception e2) {
	        LogUtil.warn("appdev/nfc", TAG + "ee2+" + e2);
      }
		}
	}
	 
	 private void saveLoginInfo(String uid, Boolean switch_open) { 
		        SharedPreferences.Editor editor = prefs.edit(); 
		        editor.putString("uid", uid); 
		        editor.putBoolean("switch_open", switch_open); 
		        editor.commit(); 
		    }
	  
     /**
      * Acts only when `switch_open` is saved as true. Trace: the stored uid (or "" if absent) goes
      * into `AppConfig.key`, then the off path wipes the file and writes an empty uid with false.
      * The uid survives only in memory.
      */
     private void restoreUid(Context context){
		Boolean switch_open = context.getSharedPreferences("EditSLOCSetActivityUidSave",
				Context.MODE_PRIVATE).getBoolean("switch_open", false);

	   if(switch_open){

			AppConfig.key = context.getSharedPreferences("EditSLOCSetActivityUidSave",
					Context.MODE_PRIVATE).getString("uid", "");
			   
			startOrStopScreenLock(context, false);
	   }
	    
     }

    @Override 
    public void onReceive(Context context, Intent intent) { 
    
    	this.context = context;
    	
		// Must be assigned before restoreUid, since its off path writes through `prefs`.
		prefs = this.context.getSharedPreferences("EditSLOCSetActivityUidSave",
				Context.MODE_PRIVATE);
		 
    	isOutgoingCall = false;
    	isIncomingCall = false;
    	
		 // Runs for every action, before the outgoing/incoming split.
		 restoreUid(this.context);
    	
	    if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")){
	    callDirectionFlag = false;
	    isOutgoingCall = true;
	    // The dialled number is only logged.
	    String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);    
	    LogUtil.info("appdev/nfc", TAG + "call OUT:" +number);

	    }else{
        // 对拨入电话，类型监听器开始监听
		LogUtil.info("appdev/nfc", TAG + "call In:");

		
		// Any action other than NEW_OUTGOING_CALL is treated as incoming, and the listener is
		// registered for call-state events each time.
		TelephonyManager tele =   
	            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
	    
	    isIncomingCall = true;
	    
	    tele.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);   
	    }
	    
	    
    }    

}
