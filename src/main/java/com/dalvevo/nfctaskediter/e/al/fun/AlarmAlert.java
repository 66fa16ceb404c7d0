package com.dalvevo.nfctaskediter.e.al.fun;

import android.app.KeyguardManager;

/**
 * The alert screen variant that the screen-off handler and receiver talk to. Nothing starts it.
 */
public class AlarmAlert extends AlarmAlertFullScreen {

	void handleScreenOff(KeyguardManager km) {
	}
}
