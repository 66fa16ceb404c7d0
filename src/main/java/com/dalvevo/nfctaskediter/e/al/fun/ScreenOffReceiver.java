package com.dalvevo.nfctaskediter.e.al.fun;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/***
 * Broadcast receiver that passes the keyguard manager to the alert when it receives a broadcast.
 **/
class ScreenOffReceiver extends BroadcastReceiver {
	final AlarmAlert alert; // Holds the outer class

	/**
	 * Constructor to get the outer class's this pointer. Subsequently whenever events are placed to this handler they are handled by the outer class.
	 * 
	 * @param a
	 *            this pointer of the outer class
	 */
	ScreenOffReceiver(AlarmAlert a) {
		alert = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Get the keyguard manager and call method to handle screen off
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		alert.handleScreenOff(km);
	}
}
