/*
 * Application subclass that, when the process starts, stores itself in a static field, logs its
 * creation and sets up the crash handler with the application context.
 */
package com.dalvevo.nfcshareport.base;

import android.app.Application;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

import daldenex.android.lib.app.base.CrashHandler;
import daldenex.android.lib.log.LogUtil;

public class LibApplication extends Application {
	private static final String TAG = "[" + LibApplication.class.getSimpleName() + "]";
	/**
	 * Set in onCreate, so it stays null until the platform has created the application.
	 */
	private static LibApplication instance;
	@SuppressWarnings("rawtypes")
	private List taskList = new LinkedList();
	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		LogUtil.debug("demo/nfc", TAG + "onCreate");
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
	}
}
