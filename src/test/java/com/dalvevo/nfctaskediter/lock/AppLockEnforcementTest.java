/*
 * Checks how a locked app is kept behind the lock screen. setUp locks package PKG to tag uid KEY
 * and stores the password "1234". It adds a usage stat that puts PKG in front, turns on shadow
 * NFC, and creates WatchDogService with its binder registered for bindService.
 * lockScreenOverLockedApp starts the watchdog, waits for the EnterPswdActivity it starts, and
 * builds that screen. Tests unlock it by password or by the bound tag and check that a wrong
 * password or a wrong tag keeps the lock. They also check that repeated starts leave one
 * ForegroundWatcher, that the stop helper makes the service stop itself, and that BootReceiver
 * restarts a destroyed watchdog.
 */
package com.dalvevo.nfctaskediter.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.EditText;

import com.obnonix.nail.BootReceiver;
import com.obnonix.nail.R;

import host.nfc.MemoryNfcTag;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class AppLockEnforcementTest {

	/**
	 * The tag's id bytes; their hex form is the 8 characters padded into KEY.
	 */
	private static final byte[] TAG_UID = { 0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3 };
	/**
	 * 42 zeros followed by the hex of TAG_UID, matching the uid the lock row is stored under.
	 */
	private static final String KEY = String.format("%50s", "04A1B2C3").replace(' ', '0');
	private static final String PKG = "org.example.bank";

	private Application app;
	private ServiceController<WatchDogService> watchDog;

	@Before
	@After
	public void resetDatabaseHelper() {
		LockTestApps.resetOrmHelper();
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Makes PKG resolvable as a launcher app labelled "Bank".
		LockTestApps.installLauncherApp(app, PKG, "Bank");
		ContentValues values = new ContentValues();
		values.put("uid", KEY);
		values.put("content", "Bank:" + PKG);
		app.getContentResolver().insert(Uri.parse("content://com.dalvevo.nfctaskediter.lock/ADD"), values);
		// commit writes synchronously, so the password is stored before any lock screen reads it.
		app.getSharedPreferences("AppLockPasswdConfig", 0).edit().putString("password", "1234").commit();
		long now = System.currentTimeMillis();
		// A stat last used now makes PKG the most recent app when the watchdog checks the
		// foreground.
		shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
				ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(PKG)
						.setFirstTimeStamp(now - 1000).setLastTimeStamp(now).setLastTimeUsed(now).build());
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
		// Created but not started; each test starts it with startCommand when it needs the
		// watchdog running.
		watchDog = Robolectric.buildService(WatchDogService.class).create();
		// bindService calls for WatchDogService receive this instance's own binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WatchDogService.class),
				watchDog.get().onBind(null));
	}

	@After
	public void tearDown() {
		if (watchDog != null) {
			watchDog.get().flag = false;
		}
	}

	/** Starts the watchdog and waits until it opens the password screen over the locked app. */
	private ActivityController<EnterPswdActivity> lockScreenOverLockedApp() throws InterruptedException {
		// The watcher runs on another thread, so the test polls up to 300 times, 10 ms apart, for
		// the activity it starts.
		watchDog.startCommand(0, 1);
		Intent started = null;
		for (int i = 0; i < 300 && started == null; i++) {
			Thread.sleep(10);
			started = shadowOf(app).getNextStartedActivity();
		}
		watchDog.get().flag = false;
		assertNotNull(started);
		assertEquals(EnterPswdActivity.class.getName(), started.getComponent().getClassName());
		// The extras carry the locked package and the uid of the tag that unlocks it.
		assertEquals(PKG, started.getStringExtra("pack_name"));
		assertEquals(KEY, started.getStringExtra("uid_value"));
		ActivityController<EnterPswdActivity> lock = Robolectric.buildActivity(EnterPswdActivity.class, started).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return lock;
	}

	@Test
	public void lockedAppInFrontGetsThePasswordScreenAndTheRightPasswordLetsItThrough() throws Exception {
		ActivityController<EnterPswdActivity> lock = lockScreenOverLockedApp();

		// Tapping the lock image starts EnterPswdInActivity, which is built from that recorded
		// intent.
		lock.get().findViewById(R.id.iv_lock).performClick();
		Intent input = shadowOf(app).getNextStartedActivity();
		EnterPswdInActivity dialog = Robolectric.buildActivity(EnterPswdInActivity.class, input).setup().get();
		((EditText) dialog.findViewById(R.id.et)).setText("1234");
		// Typing the matching password finishes the dialog with no confirm click.
		assertTrue(dialog.isFinishing());

		// The resume after the dialog is where the lock screen acts on the unlock: PKG is let
		// through and the screen finishes.
		lock.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(watchDog.get().stopAppsPacknames.contains(PKG));
		assertTrue(lock.get().isFinishing());
	}

	@Test
	public void aLockedAppThatComesToTheFrontAfterTheWatchdogStartedGetsThePasswordScreen() throws Exception {
		// Replaces setUp's stat with one that begins 1 s in the future, so PKG only comes to the
		// front after the watchdog has started.
		ShadowUsageStatsManager.reset();
		long soon = System.currentTimeMillis() + 1000;
		shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
				ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(PKG)
						.setFirstTimeStamp(soon).setLastTimeStamp(soon + 60000).setLastTimeUsed(soon).build());

		lockScreenOverLockedApp();
	}

	@Test
	public void onlyTheBoundTagLetsTheLockedAppThrough() throws Exception {
		ActivityController<EnterPswdActivity> lock = lockScreenOverLockedApp();

		// A tag whose id is not TAG_UID must leave the lock in place.
		lock.newIntent(new MemoryNfcTag(new byte[] { 0x01, 0x02, 0x03, 0x04 }).toIntent(NfcAdapter.ACTION_TAG_DISCOVERED));
		waitForTasks();
		assertFalse(watchDog.get().stopAppsPacknames.contains(PKG));
		assertFalse(lock.get().isFinishing());

		// The bound tag's id matches KEY, so PKG is let through and the lock screen finishes.
		lock.newIntent(new MemoryNfcTag(TAG_UID).toIntent(NfcAdapter.ACTION_TAG_DISCOVERED));
		waitForTasks();
		assertTrue(watchDog.get().stopAppsPacknames.contains(PKG));
		assertTrue(lock.get().isFinishing());
	}

	@Test
	public void startsAgainKeepOneWatcherAndTheStopHelperStopsTheWatchdog() throws Exception {
		// Two starts with ids 1 and 2 must not leave two watchers running.
		watchDog.startCommand(0, 1);
		watchDog.startCommand(0, 2);
		// Waits up to 3 s for the first watcher, then 300 ms more so a second one would have time
		// to appear.
		for (int i = 0; i < 300 && watchers() == 0; i++) {
			Thread.sleep(10);
		}
		Thread.sleep(300);
		assertEquals(1, watchers());

		WatchDogService.stopWatchDogService(app);
		// The stop helper starts the service with an intent; delivering that intent through
		// startCommand makes the service stop itself.
		watchDog.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
		assertTrue(shadowOf(watchDog.get()).isStoppedBySelf());
	}

	/** Live foreground watchers polling for this test's watchdog. */
	private long watchers() {
		// Counts only live ForegroundWatcher threads whose handler points at this test's service,
		// so watchers left by other tests are ignored.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof ForegroundWatcher
				&& ((ForegroundWatcher) t).handler.service == watchDog.get()).count();
	}

	@Test
	public void aWrongPasswordKeepsTheLock() {
		// The extras give the stored password and say the dialog was opened from the lock screen.
		Intent input = new Intent(app, EnterPswdInActivity.class).putExtra("paswd_value", "1234")
				.putExtra("paswd_from", "EnterPswdActivity");
		// Cleared first so the final check proves the wrong input did not set it.
		EnterPswdActivity.isThisActCloseNeed = false;
		EnterPswdInActivity dialog = Robolectric.buildActivity(EnterPswdInActivity.class, input).setup().get();
		((EditText) dialog.findViewById(R.id.et)).setText("1235");
		assertFalse(dialog.isFinishing());
		assertFalse(EnterPswdActivity.isThisActCloseNeed);
	}

	@Test
	public void aDestroyedWatchdogIsStartedAgainByTheBootReceiver() {
		// Destroying the service sends a broadcast; the last one sent is handed to BootReceiver.
		watchDog.destroy();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent destroyed = sent.get(sent.size() - 1);
		new BootReceiver().onReceive(app, destroyed);
		assertEquals(WatchDogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	/** The tag check runs as an AsyncTask; its result and the 100 ms finish come on the main thread. */
	private static void waitForTasks() throws InterruptedException {
		// Twenty rounds of a 10 ms sleep plus a 200 ms main-looper advance give the background
		// task time to finish and move the clock 4 s in all.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
	}
}
