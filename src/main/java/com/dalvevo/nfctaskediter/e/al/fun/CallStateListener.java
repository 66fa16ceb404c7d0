package com.dalvevo.nfctaskediter.e.al.fun;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
	final AlarmKlaxon klaxon; // Holds the outer class

	/**
	 * Constructor to get the outer class's this pointer. Subsequently whenever events are placed to this handler they are handled by the outer class.
	 * 
	 * @param k
	 *            this pointer of the outer class
	 */
	CallStateListener(AlarmKlaxon k) {
		klaxon = k;
	}

	/**
	 * Called by the system when the phone's call state changes. Stops the alarm when the state is neither idle nor the state at the start of the alarm.
	 */
	@Override
	public void onCallStateChanged(int state, String ignored) {
		if (state != TelephonyManager.CALL_STATE_IDLE && state != klaxon.mInitialCallState) {
			klaxon.sendKillBroadcast(klaxon.mCurrentAlarm);
			klaxon.stopSelf();
		}
	}
}
