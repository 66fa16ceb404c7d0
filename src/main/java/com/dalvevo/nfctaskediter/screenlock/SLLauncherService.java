/*
 * onCreate inflates the lock view once, points all twelve keypad buttons at one
 * LockKeyClickListener, registers for screen-on and screen-off broadcasts and applies the
 * background. launchLock adds the view as a full-screen window and removeScreenLockView takes it
 * off. The static bInlockScreen flag guards both, so the view is added or removed at most once per
 * cycle. onStartCommand keeps the service running only while the switch_open preference is true.
 * setNfcAction reaches the running service through the static instance and posts the unlock
 * through mHandler.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.TimeUtils;
import com.obnonix.nail.R;

import daldenex.android.lib.ForegroundAppUtil;
import daldenex.android.lib.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.MessageDigest;

/**
 * Screen lock: at screen off a lock view with the clock and the chosen background is laid over
 * the screen; the PIN kept in the file "password" or the bound tag (setNfcAction) lifts it.
 */
public class SLLauncherService extends Service {

	static final String TAG_ASSIST = "[" + SLLauncherService.class.getSimpleName() + "]";

	/**
	 * Checked by launchLock and removeScreenLockView, so the view is never added twice or removed
	 * when it is not shown.
	 */
	public static boolean bInlockScreen = false;
	/**
	 * Set in onCreate and cleared in onDestroy; while it is null, setNfcAction does nothing.
	 */
	private static SLLauncherService instance = null;

	/**
	 * Set true by startThread and set false again in onDestroy.
	 */
	boolean bTure = false;
	Handler mHandler;
	TextView timeTextView;
	TextView pinTextView;
	/**
	 * Digits typed so far; emptied each time the lock is shown, after every check and on clear.
	 */
	String pinInput = "";

	private ScreenStateReceiver receiver;
	private WindowManager windowManager;
	private View lockView;
	private LinearLayout bgLayout;
	/**
	 * Null means there is no usable background file, and updateBgSet then falls back to the plain
	 * colour.
	 */
	private String bgPath = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.debug("applog/nfc", TAG_ASSIST + "into onCreate");
		instance = this;
		mHandler = new TimeHandler(this);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Inflated once with no parent; this same view object is added to and removed from the
		// window manager on every lock and unlock.
		lockView = LayoutInflater.from(this).inflate(R.layout.activity_edit_sl_screen, null);
		bgLayout = (LinearLayout) lockView.findViewById(R.id.desl_ll_bg);
		timeTextView = (TextView) lockView.findViewById(R.id.desl_tv_time);
		pinTextView = (TextView) lockView.findViewById(R.id.desl_text);
		View.OnClickListener keyListener = new LockKeyClickListener(this);
		int[] keys = { R.id.desl_num_0, R.id.desl_num_1, R.id.desl_num_2, R.id.desl_num_3,
				R.id.desl_num_4, R.id.desl_num_5, R.id.desl_num_6, R.id.desl_num_7,
				R.id.desl_num_8, R.id.desl_num_9, R.id.desl_clear, R.id.desl_ok };
		for (int key : keys) {
			lockView.findViewById(key).setOnClickListener(keyListener);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		receiver = new ScreenStateReceiver(this);
		registerReceiver(receiver, filter);
		// checkBgExist must set bgPath before updateBgSet reads it, so these two calls stay in
		// this order.
		checkBgExist();
		updateBgSet();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Read on every start. When it is false the service stops and asks not to be restarted;
		// otherwise START_STICKY lets the system restart it.
		boolean switchOpen = getSharedPreferences("EditSLOCSetActivityUidSave", MODE_PRIVATE)
				.getBoolean("switch_open", false);
		LogUtil.debug("applog/nfc", TAG_ASSIST + "onStartCommand,switch_open=" + switchOpen);
		if (!switchOpen) {
			stopSelf();
			return START_NOT_STICKY;
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		LogUtil.debug("applog/nfc", TAG_ASSIST + "into onDestroy");
		unregisterReceiver(receiver);
		removeScreenLockView();
		bTure = false;
		instance = null;
		super.onDestroy();
	}

	/** The tag bound to the screen lock was read: switchOpen true lifts the lock. */
	public static void setNfcAction(boolean switchOpen) {
		LogUtil.debug("applog/nfc", TAG_ASSIST + "setNfcAction,switch_open=" + switchOpen);
		// A false switchOpen, or no running service, leaves the lock in place.
		if (switchOpen && instance != null) {
			instance.mHandler.post(new UnlockRunnable(instance));
		}
	}

	final boolean isSpecialApp(String packageName) {
		String[] top = ForegroundAppUtil.getForegroundApp(this);
		// A null result counts as no match; otherwise only the first element is compared with
		// packageName.
		return top != null && packageName.equals(top[0]);
	}

	final void launchLock() {
		// Already shown: adding the same view a second time would fail, so return early.
		if (bInlockScreen) {
			return;
		}
		pinInput = "";
		pinTextView.setText(R.string.ls_set_input1);
		timeTextView.setText(TimeUtils.getTime());
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(lockView, params);
		bInlockScreen = true;
		LogUtil.debug("applog/nfc", TAG_ASSIST + "lock view shown");
	}

	final void removeScreenLockView() {
		// Nothing is shown, and removing a view that is not attached would throw, so return early.
		if (!bInlockScreen) {
			return;
		}
		windowManager.removeView(lockView);
		bInlockScreen = false;
		LogUtil.debug("applog/nfc", TAG_ASSIST + "lock view removed");
	}

	/** Takes the background saved by EditSLBgSetActivity if its file is still there. */
	final void checkBgExist() {
		String path = getSharedPreferences("AppSLockBgConfig", MODE_PRIVATE).getString("path", null);
		// A saved path whose file has since been deleted gives null, so a stale path falls back to
		// the colour.
		bgPath = (path != null && new File(path).exists()) ? path : null;
		LogUtil.debug("applog/nfc", TAG_ASSIST + "bgPath=" + bgPath);
	}

	final void updateBgSet() {
		if (bgPath == null) {
			bgLayout.setBackgroundColor(getResources().getColor(R.color.sl_lock_bg));
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(bgPath);
		// A file that cannot be decoded leaves the previous background in place.
		if (bitmap != null) {
			BitmapDrawable bg = new BitmapDrawable(getResources(), bitmap);
			// The scale is turned into an alpha value; for example, 0.5 gives (int) 127.5 = 127.
			bg.setAlpha((int) (AppConfig.scale * 255));
			bgLayout.setBackgroundDrawable(bg);
		}
	}

	final void startThread() {
		bTure = true;
		new TimeTickThread(this).start();
	}

	/** OK on the lock keypad: the entry's MD5 must equal the one EditSLLockSetActivity stored. */
	final void checkPin() {
		boolean match = false;
		try {
			byte[] data = MessageDigest.getInstance("MD5").digest(pinInput.getBytes("UTF-8"));
			FileInputStream fis = openFileInput("password");
			ObjectInputStream ois = new ObjectInputStream(fis);
			String stored = (String) ois.readObject();
			ois.close();
			fis.close();
			// Any failure, such as no file or an object of the wrong type, leaves match false, so
			// the lock stays up.
			match = new String(data).equals(stored);
		} catch (Exception e) {
			LogUtil.warn("applog/nfc", TAG_ASSIST + "checkPin " + e);
		}
		// Cleared whatever the outcome, so the next attempt starts from an empty entry.
		pinInput = "";
		if (match) {
			removeScreenLockView();
		} else {
			pinTextView.setText(R.string.edit_lock_tips_3);
		}
	}
}
