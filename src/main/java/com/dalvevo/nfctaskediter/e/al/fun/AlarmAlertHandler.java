package com.dalvevo.nfctaskediter.e.al.fun;

import android.app.KeyguardManager;
import android.os.Handler;
import android.os.Message;

class AlarmAlertHandler extends Handler {
	final AlarmAlert alert; // Holds the outer class

	/**
	 * Constructor to get the outer class's this pointer. Subsequently whenever events are placed to this handler they are handled by the outer class.
	 * 
	 * @param a
	 *            this pointer of the outer class
	 */
	AlarmAlertHandler(AlarmAlert a) {
		alert = a;
	}

	/**
	 * Processes the message received by this handler.
	 * 
	 * @param msg
	 *            Message to be processed. Contains the keyguard manager's handle.
	 */
	@Override
	public void handleMessage(Message msg) {
		// Call the outer class to handle screen off
		alert.handleScreenOff((KeyguardManager) msg.obj);
	}
}
