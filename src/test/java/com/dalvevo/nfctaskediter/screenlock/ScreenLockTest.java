/*
 * Robolectric tests of the screen lock: the PIN is set in EditSLLockSetActivity, and
 * EditSLOCSetActivity stores "switch_open" and the tag "uid" in the "EditSLOCSetActivityUidSave"
 * preferences, then starts or stops SLLauncherService. When the screen-off broadcast arrives, the
 * running service lays a view with id desl_ll_bg over the screen, and the tests count those views
 * through the window manager's shadow. Whether the lock is up is read from the static
 * SLLauncherService.bInlockScreen. Each test sets AppConfig.key, and tearDown destroys any service
 * a test built.
 */
package com.dalvevo.nfctaskediter.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockTest {

	private static final String KEY = String.format("%50s", "04A1B2C3").replace(' ', '0');
	/**
	 * Indexed by digit value: for '7', '7' - '0' = 7 picks desl_num_7, so a PIN passed to enterPin
	 * may hold only the characters 0 to 9.
	 */
	private static final int[] DIGITS = { R.id.desl_num_0, R.id.desl_num_1, R.id.desl_num_2, R.id.desl_num_3,
			R.id.desl_num_4, R.id.desl_num_5, R.id.desl_num_6, R.id.desl_num_7, R.id.desl_num_8, R.id.desl_num_9 };

	private Application app;
	private ServiceController<SLLauncherService> service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		AppConfig.key = KEY;
	}

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
	}

	private static void enterPin(View keypad, String pin) {
		for (char c : pin.toCharArray()) {
			keypad.findViewById(DIGITS[c - '0']).performClick();
		}
		// OK submits the typed digits to whichever keypad the view belongs to, the PIN screen or
		// the lock view.
		keypad.findViewById(R.id.desl_ok).performClick();
	}

	/** The lock views laid over the screen (activity windows left out). */
	private List<View> shownViews() {
		// The window manager's shadow lists every added view; only views with the lock's root id
		// are kept.
		ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		List<View> shown = new ArrayList<>();
		for (View view : wm.getViews()) {
			if (view.getId() == R.id.desl_ll_bg) {
				shown.add(view);
			}
		}
		return shown;
	}

	/** PIN set twice, lock switched on for the tag: returns the service intent it started. */
	private Intent setPinAndSwitchOn(String pin) {
		Activity pinSet = Robolectric.buildActivity(EditSLLockSetActivity.class).setup().get();
		enterPin(pinSet.getWindow().getDecorView(), pin);
		// The PIN is typed twice, first to set it and then to confirm it; the screen returns
		// RESULT_OK only after both.
		enterPin(pinSet.getWindow().getDecorView(), pin);
		assertEquals(Activity.RESULT_OK, shadowOf(pinSet).getResultCode());

		switchTo(1);
		// The start is taken first; the stopped-service queue is then emptied, so later checks of
		// getNextStoppedService see only stops the test itself causes.
		Intent started = shadowOf(app).getNextStartedService();
		while (shadowOf(app).getNextStoppedService() != null) {
			// the switch restarts a running lock: stop, then start
		}
		return started;
	}

	/** Picks choice (0 off, 1 on) in the lock switch screen and taps yes. */
	private EditSLOCSetActivity switchTo(int choice) {
		EditSLOCSetActivity onOff = Robolectric.buildActivity(EditSLOCSetActivity.class).setup().get();
		onOff.findViewById(R.id.desl_01_tv_spinner).performClick();
		ListView choices = shadowOf(app).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listView);
		choices.performItemClick(null, choice, choice);
		onOff.findViewById(R.id.yes).performClick();
		return onOff;
	}

	private void screenOff() {
		// The broadcast is only queued until the main looper is idled, which runs the service's
		// receiver.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void switchedOnTheScreenLocksAtScreenOffAndThePinUnlocksIt() {
		Intent started = setPinAndSwitchOn("1234");
		SharedPreferences prefs = app.getSharedPreferences("EditSLOCSetActivityUidSave", 0);
		// The default false means the check passes only if true was stored.
		assertTrue(prefs.getBoolean("switch_open", false));
		assertEquals(KEY, prefs.getString("uid", ""));
		assertEquals(SLLauncherService.class.getName(), started.getComponent().getClassName());

		// The service is built from the exact intent the switch started, then given one start
		// command with flags 0 and start id 1.
		service = Robolectric.buildService(SLLauncherService.class, started).create().startCommand(0, 1);
		screenOff();
		assertTrue(SLLauncherService.bInlockScreen);
		assertEquals(1, shownViews().size());

		View lockView = shownViews().get(0);
		// A wrong PIN leaves the lock up; the right one lifts it and removes the view.
		enterPin(lockView, "4321");
		assertTrue(SLLauncherService.bInlockScreen);
		enterPin(lockView, "1234");
		assertFalse(SLLauncherService.bInlockScreen);
		assertEquals(0, shownViews().size());
	}

	@Test
	public void switchedOnWithoutAPinAsksForOneAndStartsTheLockOnlyOnceItIsSet() {
		EditSLOCSetActivity onOff = switchTo(1);
		// With no PIN stored, switching on starts the PIN screen for a result instead of starting
		// the service.
		Intent pinSet = shadowOf(onOff).getNextStartedActivityForResult().intent;
		assertEquals(EditSLLockSetActivity.class.getName(), pinSet.getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());
		// Even after 3 seconds of looper time, the switch screen stays open while it waits for the
		// PIN result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(onOff.isFinishing());

		// A RESULT_OK from the PIN screen is what starts the service and closes the switch screen.
		shadowOf(onOff).receiveResult(pinSet, Activity.RESULT_OK, new Intent());
		assertEquals(SLLauncherService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(onOff.isFinishing());
	}

	@Test
	public void switchedOnButThePinLeftUnsetTheLockStaysOff() {
		EditSLOCSetActivity onOff = switchTo(1);
		Intent pinSet = shadowOf(onOff).getNextStartedActivityForResult().intent;
		shadowOf(onOff).receiveResult(pinSet, Activity.RESULT_CANCELED, null);
		// The default true means the check passes only if false was stored after the cancel.
		assertFalse(app.getSharedPreferences("EditSLOCSetActivityUidSave", 0).getBoolean("switch_open", true));
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void theChosenPictureIsTheLockBackground() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// An 8 by 8 PNG written to the cache directory stands as the picture the picker returns,
		// with external storage reported as mounted.
		File picture = new File(app.getCacheDir(), "beach.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(app, EditSLBgSetActivity.class).putExtra("lk_from", "ScreenLockActivity");
		EditSLBgSetActivity bgSet = Robolectric.buildActivity(EditSLBgSetActivity.class, intent).setup().get();
		bgSet.findViewById(R.id.btn2).performClick();
		Intent pick = shadowOf(bgSet).getNextStartedActivityForResult().intent;
		shadowOf(bgSet).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		bgSet.findViewById(R.id.yes).performClick();
		// The save finishes in posted work, so the looper is advanced before the stored path is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		String saved = app.getSharedPreferences("AppSLockBgConfig", 0).getString("path", null);
		assertTrue(new File(saved).exists());

		// Created without a start command, the service still lays the lock on screen-off, and its
		// background is drawn from the saved picture.
		service = Robolectric.buildService(SLLauncherService.class).create();
		screenOff();
		assertTrue(shownViews().get(0).getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void anOpacityThatIsNoNumberKeepsTheOpacityAndTheSaveCloses() {
		AppConfig.scale = 0.5f;
		Intent intent = new Intent(app, EditSLBgSetActivity.class).putExtra("lk_from", "ScreenLockActivity");
		EditSLBgSetActivity bgSet = Robolectric.buildActivity(EditSLBgSetActivity.class, intent).setup().get();
		((EditText) bgSet.findViewById(R.id.et_input)).setText(".");
		bgSet.findViewById(R.id.yes).performClick();
		assertEquals(0.5f, AppConfig.scale, 0f);
		assertTrue(bgSet.isFinishing());
	}

	@Test
	public void theBoundTagLiftsTheLock() {
		service = Robolectric.buildService(SLLauncherService.class, setPinAndSwitchOn("1234")).create().startCommand(0, 1);
		screenOff();
		assertTrue(SLLauncherService.bInlockScreen);

		// Acts as though the bound tag had been read; the lift happens in posted work, hence the
		// idle.
		SLLauncherService.setNfcAction(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(SLLauncherService.bInlockScreen);
		assertEquals(0, shownViews().size());
	}

	@Test
	public void switchedOffTheServiceStopsAndNoLockIsShown() {
		setPinAndSwitchOn("1234");
		switchTo(0);
		assertFalse(app.getSharedPreferences("EditSLOCSetActivityUidSave", 0).getBoolean("switch_open", true));
		// Switching off stores false and stops the running service.
		assertEquals(SLLauncherService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		// a later start (boot) finds the lock off and stops at once
		service = Robolectric.buildService(SLLauncherService.class).create().startCommand(0, 1);
		// Started without an intent while the lock is off, the service stops itself.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void aCallLiftsTheLockAndHangingUpRestoresIt() {
		setPinAndSwitchOn("1234");
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		// A ringing call turns the lock off and stops the service, as the two checks below show.
		new PhoneStatReceiver().onReceive(app, new Intent("android.intent.action.PHONE_STATE"));
		SharedPreferences prefs = app.getSharedPreferences("EditSLOCSetActivityUidSave", 0);
		assertFalse(prefs.getBoolean("switch_open", true));
		assertEquals(SLLauncherService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		// No second broadcast is sent: the restore follows setCallState alone, which the shadow
		// reports to registered call-state listeners.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(prefs.getBoolean("switch_open", false));
		assertEquals(KEY, prefs.getString("uid", ""));
		assertEquals(SLLauncherService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
