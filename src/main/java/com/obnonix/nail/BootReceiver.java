/*
 * Starts background services in response to broadcasts. After boot it starts both the watchdog and
 * the launcher service. On device unlock, or on a broadcast with the custom destroy action, it
 * starts only the watchdog again. Each action is checked in its own if, so the checks do not
 * depend on one another.
 */
package com.obnonix.nail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvevo.nfctaskediter.lock.WatchDogService;
import com.dalvevo.nfctaskediter.screenlock.SLLauncherService;

import daldenex.android.lib.log.LogUtil;

public class BootReceiver extends BroadcastReceiver {

	private static final String TAG_ASSIST = "[" + BootReceiver.class.getSimpleName() + "]";

	private void startWatchDog(Context context) {
		Intent service_intent = new Intent(context, WatchDogService.class);
		context.startService(service_intent);
	}

	private void startLauncher(Context context) {
		Intent service_intent = new Intent(context, SLLauncherService.class);
		// This string extra marks this receiver as the sender of the start request.
		service_intent.putExtra("from", "BootReceiver");
		context.startService(service_intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onReceive...，action="+action);
		// Automatically start the service after startup is completed
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			startWatchDog(context);
			startLauncher(context);
		}
		// Start the watchdog when the user unlocks the device
		if (Intent.ACTION_USER_PRESENT.equals(action)) {
			startWatchDog(context);
		}
		// Restart the watchdog after it was destroyed
		if (action.equals("com.nfcdev.watchdogservice.destroy")) {
			startWatchDog(context);
		}

	}

}
