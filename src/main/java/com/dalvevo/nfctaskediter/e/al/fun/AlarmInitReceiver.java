package com.dalvevo.nfctaskediter.e.al.fun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import daldenex.android.lib.log.LogUtil;

/**
 * Refreshes the alarm state when a system broadcast is received.
 */
public class AlarmInitReceiver extends BroadcastReceiver {
	private static final String TAG = "[" + AlarmInitReceiver.class.getSimpleName() + "]";
	
    /**
     * Clears the snooze on ACTION_BOOT_COMPLETED, then refreshes the alarms.
     */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
        LogUtil.debug("daldenex/nfc", TAG + "AlarmInitReceiver=" + action);
        
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            // Only a boot clears the stored snooze. Other actions keep it.
            AlarmScheduler.saveSnoozeAlert(context, -1, -1);
        }
        // Expired alarms are disabled before the next alert is scheduled.
        AlarmScheduler.disableExpiredAlarms(context);
        AlarmScheduler.setNextAlert(context);
	}
}
