/*
 * Routes broadcasts to the full-screen alert it was built with. The snooze action calls snooze()
 * and the dismiss action calls dismiss(false); any other action must carry an alarm extra, and
 * dismisses with true only for the alarm on screen.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/***
 * Handles snooze and dismiss broadcasts for the alert screen
 **/
class AlarmActionReceiver extends BroadcastReceiver {
	final AlarmAlertFullScreen screen;

	AlarmActionReceiver(AlarmAlertFullScreen a) {
		screen = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.dalvevo.nfctaskediter.e.al.fun.ALARM_SNOOZE")) {
			screen.snooze();
		} else if (action.equals("com.dalvevo.nfctaskediter.e.al.fun.ALARM_DISMISS")) {
			screen.dismiss(false);
		} else {
			Alarm alarm = (Alarm) intent.getParcelableExtra("intent.extra.alarm");
			// A missing extra or another alarm's id leaves the screen untouched.
			if (alarm != null && screen.mAlarm.id == alarm.id) {
				screen.dismiss(true);
			}
		}
	}
}
