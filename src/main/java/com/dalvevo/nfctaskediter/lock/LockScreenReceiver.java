/*
 * Empties the watchdog service's stopped-app package list on every broadcast it receives.
 * WatchDogService registers it for screen-off, so turning the screen off clears that list.
 */
package com.dalvevo.nfctaskediter.lock;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 锁屏时清空已停止应用的包名列表
@SuppressLint("Instantiatable")
public class LockScreenReceiver extends
		BroadcastReceiver {

	final WatchDogService service;

	public LockScreenReceiver(
			WatchDogService watchdogservice) {
		super();
		service = watchdogservice;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		service.stopAppsPacknames.clear();
	}
}
