/*
 * Runs an alarm bound to a tag and protected by a password through ringing and each way it ends,
 * on Robolectric shadows for AlarmManager, NFC, media and notifications. An alarm is saved a
 * minute ahead, and the broadcast that AlarmManager holds is handed straight to AlarmReceiver. The
 * alert screen and the AlarmKlaxon service it starts are checked before the screen is driven.
 * Dismissal by the bound tag, by password and by snooze is confirmed by the screen finishing and
 * the klaxon being stopped. Separate cases cover the klaxon's timeout and re-scheduling after
 * boot.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;

import com.dalvevo.nfctaskediter.lock.EnterPswdInActivity;
import com.obnonix.nail.R;

import host.nfc.MemoryNfcTag;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingingTest {

	private static final byte[] TAG_UID = { 0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3 };
	/**
	 * The UID bytes 04 A1 B2 C3 written as hex and left-padded with zeros to 50 characters, 42
	 * zeros then "04A1B2C3"; only a scan of TAG_UID must match this stored key.
	 */
	private static final String KEY = String.format("%50s", "04A1B2C3").replace(' ', '0');
	private static final Uri TONE = Uri.parse("content://media/internal/audio/media/7");

	private Application app;
	private AlarmManager am;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The NFC feature, the hardware flag and the adapter are all switched on before any
		// activity asks for the adapter.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
		// The tone is registered with a duration of 3600000 ms, one hour, so the shadow player
		// accepts it as a data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, TONE), new ShadowMediaPlayer.MediaInfo(3600000, 0));
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
	}

	/** An every-day alarm a minute from now, bound to the tag, with password 1234. */
	private int saveAlarm() {
		Calendar c = Calendar.getInstance();
		// Adding a minute rolls over hour and day, e.g. 23:59 becomes 0:00 the next day, so the
		// alarm always lies ahead of now.
		c.add(Calendar.MINUTE, 1);
		return AlarmCanceller.saveAlarm(app, -1, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
				new DaysOfWeek(0x7f), true, null, TONE, "1234", "1", KEY);
	}

	/** Delivers the broadcast AlarmManager holds, as the system does when it fires. */
	private void fireScheduledAlarm() {
		// If nothing is scheduled, getNextScheduledAlarm returns null and this line fails.
		Intent alert = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
		new AlarmReceiver().onReceive(app, alert);
	}

	/** Fires the alarm and opens the alert screen the receiver starts. */
	private ActivityController<AlarmAlertFullScreen> ring() {
		saveAlarm();
		fireScheduledAlarm();
		// Each getNext call takes an entry off the shadow's queue, so later calls in a test only
		// see starts made after ring().
		Intent screen = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmAlertFullScreen.class.getName(), screen.getComponent().getClassName());
		Intent klaxon = shadowOf(app).getNextStartedService();
		assertEquals(AlarmKlaxon.class.getName(), klaxon.getComponent().getClassName());
		assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().size());
		// setup leaves the screen resumed, the state that scan and the other tests pause from.
		return Robolectric.buildActivity(AlarmAlertFullScreen.class, screen).setup();
	}

	private static void waitForTasks() throws InterruptedException {
		// Twenty rounds of 10 ms real sleep plus 200 ms of main-looper time give about 200 ms of
		// wall time and 4 s simulated, so work on other threads can post its results back and have
		// them run.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
	}

	/** Foreground dispatch delivers the tag as the platform does: paused, new intent, resumed. */
	private static void scan(ActivityController<AlarmAlertFullScreen> screen, MemoryNfcTag tag)
			throws InterruptedException {
		screen.pause().newIntent(tag.toIntent(NfcAdapter.ACTION_TAG_DISCOVERED)).resume();
		waitForTasks();
	}

	private void assertDismissed(ActivityController<AlarmAlertFullScreen> screen) {
		assertTrue(screen.get().isFinishing());
		assertEquals(AlarmKlaxon.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void onlyTheBoundTagDismissesTheRingingAlarm() throws Exception {
		ActivityController<AlarmAlertFullScreen> screen = ring();

		// A tag with any other UID must leave the screen running.
		scan(screen, new MemoryNfcTag(new byte[] { 1, 2, 3, 4 }));
		assertFalse(screen.get().isFinishing());

		scan(screen, new MemoryNfcTag(TAG_UID));
		assertDismissed(screen);
	}

	@Test
	public void thePasswordDismissesTheRingingAlarm() throws Exception {
		ActivityController<AlarmAlertFullScreen> screen = ring();

		// The lock icon starts the password screen and passes it the stored password as
		// "paswd_value".
		screen.get().findViewById(R.id.iv_lock).performClick();
		Intent input = shadowOf(app).getNextStartedActivity();
		assertEquals("1234", input.getStringExtra("paswd_value"));
		EnterPswdInActivity dialog = Robolectric.buildActivity(EnterPswdInActivity.class, input).setup().get();
		((EditText) dialog.findViewById(R.id.et)).setText("1234");
		assertTrue(dialog.isFinishing());

		// The dismissal is checked only after the alert screen has been paused and resumed again
		// once the dialog has closed.
		screen.pause().resume();
		waitForTasks();
		assertDismissed(screen);
	}

	@Test
	public void snoozeRingsAgainTenMinutesLater() throws Exception {
		ActivityController<AlarmAlertFullScreen> screen = ring();

		long before = System.currentTimeMillis();
		// Idling the main looper is what delivers this app-wide snooze broadcast.
		app.sendBroadcast(new Intent("com.dalvevo.nfctaskediter.e.al.fun.ALARM_SNOOZE"));
		shadowOf(Looper.getMainLooper()).idle();

		assertDismissed(screen);
		long at = shadowOf(am).getNextScheduledAlarm().triggerAtTime;
		// 600000 ms is ten minutes; the window runs from ten minutes after the moment before the
		// broadcast to ten minutes after now, allowing for the time spent in between.
		assertTrue(at >= before + 600000L && at <= System.currentTimeMillis() + 600000L);
	}

	@Test
	public void theKlaxonPlaysVibratesAndStopsItselfAfterTheTimeout() {
		saveAlarm();
		// The alarm saved above comes back from calculateNextAlert and is handed to the klaxon
		// under "intent.extra.alarm".
		Alarm alarm = AlarmScheduler.calculateNextAlert(app);
		ServiceController<AlarmKlaxon> klaxon = Robolectric.buildService(AlarmKlaxon.class,
				new Intent(app, AlarmKlaxon.class).putExtra("intent.extra.alarm", alarm)).create().startCommand(0, 1);

		assertTrue(klaxon.get().mMediaPlayer.isPlaying());
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

		// Ten simulated minutes pass on the main looper; within them the klaxon must stop itself,
		// and its last broadcast must be "alarm_killed".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		assertTrue(shadowOf(klaxon.get()).isStoppedBySelf());
		Intent killed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("alarm_killed", killed.getAction());
	}

	@Test
	public void afterBootTheNextAlertIsSetAgainAndTheSnoozeIsDropped() {
		// The row goes straight into the provider without going through saveAlarm, so nothing is
		// scheduled yet, as the null check below shows; daysofweek 0x7f sets all seven day bits.
		ContentValues values = new ContentValues();
		values.put("hour", 6);
		values.put("minutes", 0);
		values.put("daysofweek", 0x7f);
		values.put("alarmtime", 0);
		values.put("enabled", 1);
		values.put("alert", TONE.toString());
		values.put("note", KEY);
		app.getContentResolver().insert(AlarmsContract.CONTENT_URI, values);
		// A leftover snooze (id 99, time 1) is planted in the "AlarmClock" preferences so the boot
		// handling can be seen to drop it.
		app.getSharedPreferences("AlarmClock", 0).edit().putInt("snooze_id", 99).putLong("snooze_time", 1L).commit();
		assertNull(shadowOf(am).getNextScheduledAlarm());

		new AlarmInitReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

		ShadowAlarmManager.ScheduledAlarm next = shadowOf(am).getNextScheduledAlarm();
		assertNotNull(next);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(next.triggerAtTime);
		// Only hour and minute are compared, because the day depends on when the test runs
		// relative to 6:00.
		assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		assertFalse(app.getSharedPreferences("AlarmClock", 0).contains("snooze_id"));
	}
}
