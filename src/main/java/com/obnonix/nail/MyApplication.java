package com.obnonix.nail;

import com.dalvevo.nfcshareport.base.LibApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import daldenex.android.lib.log.LogUtil;
import daldenex.android.lib.thread.ThreadHelper;

/**
 * The app's Application. LibApplication installs the crash handler; this adds the thread pool
 * behind ThreadHelper.postDelayed and the image loader.
 */
public class MyApplication extends LibApplication {
	private static final String TAG_ASSIST = "[" + MyApplication.class.getSimpleName() + "]";
	private static MyApplication instance;

	public MyApplication() {
		// Set here, before any content provider is created and asks for it.
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.debug("demo/nfc", TAG_ASSIST + "onCreate");
		ThreadHelper.init(3, 6, 2);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
