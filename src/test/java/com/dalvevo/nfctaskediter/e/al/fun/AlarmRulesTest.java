/*
 * Exercises the alarm rules without any screen. The cases cover weekday arithmetic in DaysOfWeek,
 * the next ring time from AlarmScheduler.calculateAlarm, the profile JSON that AlarmCanceller
 * turns back into a stored alarm, snooze precedence and expiry. Alarms are written straight into
 * the AlarmsContract provider and read back through AlarmScheduler.getAlarm or a cursor, and
 * scheduling is checked on the shadow AlarmManager. Expected days are computed from the current
 * clock, so the tests hold on any day they run.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;

import com.dalvevo.nfctaskediter.editor.alarm.AlarmProfile;
import com.dalvevo.nfctaskediter.editor.alarm.AlarmProfileText;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmRulesTest {

	/**
	 * "04A1B2C3" left-padded with zeros to 50 characters; insertAlarm stores it as each alarm's
	 * note.
	 */
	private static final String KEY = String.format("%50s", "04A1B2C3").replace(' ', '0');

	private Application app;
	private AlarmManager am;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	}

	private static Calendar day(int dayOfWeek) {
		Calendar c = Calendar.getInstance();
		// Moves the date to the given weekday within the current week and keeps the time of day.
		c.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		return c;
	}

	/** Bit of the weekday n days after today (bit 0 is Monday). */
	private static int bitInDays(int n) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, n);
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and adding 5 mod 7 maps Monday (2) to 0
		// and Sunday (1) to 6, matching the bit order the getNextDay cases rely on.
		return 1 << ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7);
	}

	private int insertAlarm(int hour, int minutes, int days, long time) {
		ContentValues values = new ContentValues();
		values.put("hour", hour);
		values.put("minutes", minutes);
		values.put("daysofweek", days);
		values.put("alarmtime", time);
		values.put("enabled", 1);
		values.put("note", KEY);
		Uri uri = app.getContentResolver().insert(AlarmsContract.CONTENT_URI, values);
		// The insert URI ends with the new row's id.
		return Integer.parseInt(uri.getLastPathSegment());
	}

	@Test
	public void theNextSetDayIsCountedFromTheGivenDayAcrossTheWeekEnd() {
		// getNextDay counts from the given day, which itself counts as 0, to the next set bit: a
		// Monday-only alarm seen from Wednesday is 5 days off (Thu, Fri, Sat, Sun, Mon), and an
		// empty set gives -1.
		DaysOfWeek monday = new DaysOfWeek(1);
		assertEquals(0, monday.getNextDay(day(Calendar.MONDAY)));
		assertEquals(5, monday.getNextDay(day(Calendar.WEDNESDAY)));
		DaysOfWeek sunday = new DaysOfWeek(1 << 6);
		// A Sunday-only alarm seen from Saturday wraps across the week end and is 1 day off.
		assertEquals(1, sunday.getNextDay(day(Calendar.SATURDAY)));
		assertEquals(6, sunday.getNextDay(day(Calendar.MONDAY)));
		assertEquals(-1, new DaysOfWeek(0).getNextDay(day(Calendar.MONDAY)));
	}

	@Test
	public void aTimeAlreadyPassedTodayRingsTomorrowOrOnTheNextSetDay() {
		Calendar now = Calendar.getInstance();
		int h = now.get(Calendar.HOUR_OF_DAY);
		int m = now.get(Calendar.MINUTE);

		// The current hour and minute already count as passed, so with no days set the result
		// falls tomorrow at that same time.
		Calendar once = AlarmScheduler.calculateAlarm(h, m, new DaysOfWeek(0));
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_YEAR, 1);
		assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), once.get(Calendar.DAY_OF_YEAR));
		assertEquals(h, once.get(Calendar.HOUR_OF_DAY));
		assertEquals(m, once.get(Calendar.MINUTE));

		// The days three and five days from now are set, and the earlier one, three days ahead, is
		// chosen.
		Calendar repeat = AlarmScheduler.calculateAlarm(h, m, new DaysOfWeek(bitInDays(3) | bitInDays(5)));
		Calendar inThreeDays = Calendar.getInstance();
		inThreeDays.add(Calendar.DAY_OF_YEAR, 3);
		assertEquals(inThreeDays.get(Calendar.DAY_OF_YEAR), repeat.get(Calendar.DAY_OF_YEAR));

		// Today's own bit, with today's time gone, comes round again a week later.
		Calendar week = AlarmScheduler.calculateAlarm(h, m, new DaysOfWeek(bitInDays(0)));
		Calendar inAWeek = Calendar.getInstance();
		inAWeek.add(Calendar.DAY_OF_YEAR, 7);
		assertEquals(inAWeek.get(Calendar.DAY_OF_YEAR), week.get(Calendar.DAY_OF_YEAR));
	}

	@Test
	public void theProfileJsonRebuildsTheAlarmForTheTagItIsWrittenTo() {
		AlarmProfile profile = new AlarmProfile();
		profile.setTimeEnabled(true);
		profile.setTime("6:45");
		profile.setRepeatFlag(true);
		profile.setRepeatSave("3:5");
		profile.setRepeatShow("Mon, Wed");
		profile.setRingEnabled(true);
		profile.setRingtoneUri("content://media/internal/audio/media/7");
		profile.setPasswdEnabled(true);
		profile.setPasswd("1234");
		// Items are numbered 1 time, 2 repeat days, 3 ringtone and 4 password; the repeatShow text
		// is not written, and the slashes in the URI are escaped as "\/".
		String json = AlarmProfileText.buildProfileJson(app, profile);
		assertEquals("{\"TaskEditerDB\":[{\"KEY_TYPE\":1,\"KEY_DATA\":\"6:45\"},{\"KEY_TYPE\":2,\"KEY_DATA\":\"3:5\"},"
				+ "{\"KEY_TYPE\":3,\"KEY_DATA\":\"content:\\/\\/media\\/internal\\/audio\\/media\\/7\"},"
				+ "{\"KEY_TYPE\":4,\"KEY_DATA\":\"1234\"}]}", json);

		// An old alarm at 6:45 with bits 5 (Monday and Wednesday) exists before cancel receives
		// the JSON, the old id and a new 50-character key.
		int old = insertAlarm(6, 45, 5, 0);
		String newKey = String.format("%50s", "0A0B0C0D").replace(' ', '0');
		AlarmCanceller.cancel(app, json, old, newKey);

		Cursor c = app.getContentResolver().query(AlarmsContract.CONTENT_URI, AlarmsContract.QUERY_COLUMNS,
				null, null, null);
		// Exactly one row remains afterwards, so cancel leaves no second alarm beside the old one.
		assertEquals(1, c.getCount());
		c.moveToFirst();
		Alarm alarm = new Alarm(c);
		c.close();
		assertEquals(6, alarm.hour);
		assertEquals(45, alarm.minutes);
		assertEquals(5, alarm.daysOfWeek.getBits());
		// The KEY_TYPE 4 password ends up in message, the new key in note, and comment stays null.
		assertEquals("1234", alarm.message);
		assertEquals(newKey, alarm.note);
		assertEquals(null, alarm.comment);
	}

	@Test
	public void aSnoozeTakesOverTheNextAlertUntilItIsCleared() {
		int id = insertAlarm(6, 0, 0x7f, 0);
		AlarmScheduler.setNextAlert(app);
		long own = shadowOf(am).getNextScheduledAlarm().triggerAtTime;

		long snooze = System.currentTimeMillis() + 600000L;
		// A snooze ten minutes ahead becomes the scheduled alert straight away.
		AlarmScheduler.saveSnoozeAlert(app, id, snooze);
		assertEquals(snooze, shadowOf(am).getNextScheduledAlarm().triggerAtTime);

		// Another alarm's dismissal leaves this snooze alone.
		AlarmScheduler.disableSnoozeAlert(app, id + 1);
		AlarmScheduler.setNextAlert(app);
		assertEquals(snooze, shadowOf(am).getNextScheduledAlarm().triggerAtTime);

		// Saving id -1 with time -1 clears the snooze, and the alarm's own trigger time is
		// scheduled again.
		AlarmScheduler.saveSnoozeAlert(app, -1, -1);
		assertEquals(own, shadowOf(am).getNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void expiredOneShotAlarmsAreDisabledAndStaleAlertsDoNotRing() {
		// A one-shot alarm (no day bits) whose alarmtime lies one minute in the past.
		int expired = insertAlarm(6, 0, 0, System.currentTimeMillis() - 60000L);
		int repeating = insertAlarm(6, 0, 0x7f, 0);
		AlarmScheduler.disableExpiredAlarms(app);
		assertEquals(false, AlarmScheduler.getAlarm(app.getContentResolver(), expired).enabled);
		assertEquals(true, AlarmScheduler.getAlarm(app.getContentResolver(), repeating).enabled);

		// An alert delivered more than 30 minutes late opens no alert screen.
		Alarm stale = AlarmScheduler.getAlarm(app.getContentResolver(), repeating);
		// 1800000 ms is 30 minutes, and the extra 60000 ms makes the alert 31 minutes late.
		stale.time = System.currentTimeMillis() - 1800000L - 60000L;
		new AlarmReceiver().onReceive(app, alertFor(stale));
		assertNull(shadowOf(app).getNextStartedActivity());

		// A one-shot alarm is switched off once it has rung.
		int once = insertAlarm(6, 0, 0, System.currentTimeMillis() + 60000L);
		Alarm due = AlarmScheduler.getAlarm(app.getContentResolver(), once);
		new AlarmReceiver().onReceive(app, alertFor(due));
		assertEquals(false, AlarmScheduler.getAlarm(app.getContentResolver(), once).enabled);
		// The stale alert started nothing, so the next started activity is the alert screen for
		// this due one-shot alarm.
		assertEquals(AlarmAlertFullScreen.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	private Intent alertFor(Alarm alarm) {
		// The alarm travels as marshalled parcel bytes under "intent.extra.alarm_raw"; marshall
		// returns them as an array, so the parcel can be recycled before the intent is used.
		Parcel out = Parcel.obtain();
		alarm.writeToParcel(out, 0);
		Intent intent = new Intent("com.dalvevo.nfctaskediter.e.al.fun.ALARM_ALERT")
				.putExtra("intent.extra.alarm_raw", out.marshall());
		out.recycle();
		return intent;
	}
}
