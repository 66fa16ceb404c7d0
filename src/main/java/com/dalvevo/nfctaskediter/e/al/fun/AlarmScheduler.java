package com.dalvevo.nfctaskediter.e.al.fun;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.format.DateFormat;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualEntry;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;

import java.util.ArrayList;
import java.util.Calendar;

import daldenex.android.lib.log.LogUtil;

/**
 * The alarm engine: stores alarms through AlarmProvider, keeps the snooze in the "AlarmClock"
 * preferences and sets the next alert with AlarmManager. Alarms and AlarmCanceller are the same
 * helper under the names their callers use.
 *
 * A repeating alarm is stored with alarmtime 0 and its next time is computed when needed; a
 * one-shot alarm stores the time it fires at.
 */
public class AlarmScheduler {
	private static final String logTag = "[" + AlarmScheduler.class.getSimpleName() + "]";

	static final String ALARM_ALERT_ACTION = "com.dalvevo.nfctaskediter.e.al.fun.ALARM_ALERT";
	static final String ALARM_RAW_DATA = "intent.extra.alarm_raw";

	private static final String PREFERENCES = AlarmActivity.PREFERENCES;
	private static final String PREF_SNOOZE_ID = "snooze_id";
	private static final String PREF_SNOOZE_TIME = "snooze_time";

	/** Inserts (id -1) or updates an alarm, then sets the next alert. Returns the row id. */
	public static int saveAlarm(Context context, int id, int hour, int minutes, DaysOfWeek daysOfWeek,
			boolean enabled, String label, Uri alert, String password, String note, String uid) {
		ContentValues values = new ContentValues();
		values.put(AlarmsContract.HOUR, hour);
		values.put(AlarmsContract.MINUTES, minutes);
		values.put(AlarmsContract.DAYS_OF_WEEK, daysOfWeek.getBits());
		values.put(AlarmsContract.ALARM_TIME,
				daysOfWeek.isRepeating() ? 0L : calculateAlarm(hour, minutes, daysOfWeek).getTimeInMillis());
		values.put(AlarmsContract.VIBRATE, 1);
		values.put(AlarmsContract.ENABLED, enabled ? 1 : 0);
		values.put(AlarmsContract.LABEL, label);
		values.put(AlarmsContract.ALERT, alert == null ? "silent" : alert.toString());
		values.put(AlarmsContract.MESSAGE, password);
		values.put(AlarmsContract.NOTE, uid);
		values.put(AlarmsContract.COMMENT, note);

		ContentResolver resolver = context.getContentResolver();
		if (id == -1) {
			Uri uri = resolver.insert(AlarmsContract.CONTENT_URI, values);
			id = (int) ContentUris.parseId(uri);
		} else {
			resolver.update(ContentUris.withAppendedId(AlarmsContract.CONTENT_URI, id), values, null, null);
		}
		LogUtil.debug("appdev/nfc", logTag + "saveAlarm id=" + id);
		setNextAlert(context);
		return id;
	}

	/** Removes the alarm with the given row id. */
	public static void cancel(Context context, int id) {
		deleteAlarm(context, id);
		setNextAlert(context);
	}

	private static void deleteAlarm(Context context, int id) {
		LogUtil.debug("appdev/nfc", logTag + "cancel id=" + id);
		disableSnoozeAlert(context, id);
		context.getContentResolver().delete(ContentUris.withAppendedId(AlarmsContract.CONTENT_URI, id), null, null);
	}

	/** Removes every alarm. */
	public static void cancelAll(Context context) {
		LogUtil.debug("appdev/nfc", logTag + "cancelAll");
		clearSnoozePreference(context);
		context.getContentResolver().delete(AlarmsContract.CONTENT_URI, null, null);
		setNextAlert(context);
	}

	/**
	 * Drops the alarm with the given row id and sets it again from its profile JSON (types 1 time
	 * "h:m", 2 repeat "mode:bits", 3 ringtone URI, 4 password, 5 background), bound to uid.
	 */
	public static void cancel(Context context, String json, int id, String uid) {
		deleteAlarm(context, id);
		int hour = 0;
		int minutes = 0;
		DaysOfWeek daysOfWeek = new DaysOfWeek(0);
		Uri alert = null;
		String password = null;
		String note = null;
		ArrayList list = DbJsonUtil.jsonToContextualList(json);
		for (int i = 0; i < list.size(); i++) {
			ContextualEntry entry = (ContextualEntry) list.get(i);
			String data = entry.getData();
			switch (entry.getType()) {
			case 1:
				hour = Integer.parseInt(data.split(":")[0]);
				minutes = Integer.parseInt(data.split(":")[1]);
				break;
			case 2:
				daysOfWeek = new DaysOfWeek(Integer.parseInt(data.split(":")[1]));
				break;
			case 3:
				alert = Uri.parse(data);
				break;
			case 4:
				password = data;
				break;
			case 5:
				note = data;
				break;
			default:
				break;
			}
		}
		saveAlarm(context, -1, hour, minutes, daysOfWeek, true, null, alert, password, note, uid);
	}

	/** Returns the alarm with the given row id, or null. */
	public static Alarm getAlarm(ContentResolver resolver, int id) {
		Alarm alarm = null;
		Cursor cursor = resolver.query(ContentUris.withAppendedId(AlarmsContract.CONTENT_URI, id),
				AlarmsContract.QUERY_COLUMNS, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				alarm = new Alarm(cursor);
			}
			cursor.close();
		}
		return alarm;
	}

	/** Enables or disables an alarm, then sets the next alert. */
	public static void enableAlarm(Context context, int id, boolean enabled) {
		Alarm alarm = getAlarm(context.getContentResolver(), id);
		if (alarm != null) {
			enableAlarmInternal(context, alarm, enabled);
		}
		setNextAlert(context);
	}

	private static void enableAlarmInternal(Context context, Alarm alarm, boolean enabled) {
		ContentValues values = new ContentValues(2);
		values.put(AlarmsContract.ENABLED, enabled ? 1 : 0);
		if (enabled) {
			values.put(AlarmsContract.ALARM_TIME, alarm.daysOfWeek.isRepeating() ? 0L
					: calculateAlarm(alarm.hour, alarm.minutes, alarm.daysOfWeek).getTimeInMillis());
		} else {
			disableSnoozeAlert(context, alarm.id);
		}
		context.getContentResolver().update(ContentUris.withAppendedId(AlarmsContract.CONTENT_URI, alarm.id),
				values, null, null);
	}

	/** Disables the enabled one-shot alarms whose time has passed. */
	public static void disableExpiredAlarms(Context context) {
		long now = System.currentTimeMillis();
		Cursor cursor = getEnabledAlarmsCursor(context.getContentResolver());
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Alarm alarm = new Alarm(cursor);
				if (alarm.time != 0 && alarm.time < now) {
					LogUtil.debug("appdev/nfc", logTag + "disable expired alarm " + alarm.id);
					enableAlarmInternal(context, alarm, false);
				}
			}
			cursor.close();
		}
	}

	/** Returns the enabled alarm that fires first, with its time set, or null. */
	static Alarm calculateNextAlert(Context context) {
		Alarm next = null;
		long minTime = Long.MAX_VALUE;
		long now = System.currentTimeMillis();
		Cursor cursor = getEnabledAlarmsCursor(context.getContentResolver());
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Alarm alarm = new Alarm(cursor);
				if (alarm.time == 0) {
					alarm.time = calculateAlarm(alarm.hour, alarm.minutes, alarm.daysOfWeek).getTimeInMillis();
				} else if (alarm.time < now) {
					enableAlarmInternal(context, alarm, false);
					continue;
				}
				if (alarm.time < minTime) {
					minTime = alarm.time;
					next = alarm;
				}
			}
			cursor.close();
		}
		return next;
	}

	/**
	 * Sets an AlarmManager broadcast for the snoozed alarm, or else for the next enabled alarm;
	 * with neither, cancels it.
	 */
	public static void setNextAlert(Context context) {
		if (!enableSnoozeAlert(context)) {
			Alarm alarm = calculateNextAlert(context);
			if (alarm != null) {
				enableAlert(context, alarm, alarm.time);
			} else {
				disableAlert(context);
			}
		}
	}

	private static Intent alertIntent(Context context) {
		Intent intent = new Intent(ALARM_ALERT_ACTION);
		intent.setClass(context, AlarmReceiver.class);
		return intent;
	}

	private static void enableAlert(Context context, Alarm alarm, long atTimeInMillis) {
		alarm.time = atTimeInMillis;
		Intent intent = alertIntent(context);
		// The alarm goes as raw parcel bytes, which AlarmReceiver unmarshalls.
		Parcel out = Parcel.obtain();
		alarm.writeToParcel(out, 0);
		out.setDataPosition(0);
		intent.putExtra(ALARM_RAW_DATA, out.marshall());
		out.recycle();

		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, atTimeInMillis, sender);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(atTimeInMillis);
		LogUtil.debug("appdev/nfc", logTag + "next alert id=" + alarm.id + " at " + formatTime(context, c));
	}

	private static void disableAlert(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, alertIntent(context),
				PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(sender);
	}

	/** Stores the snooze of an alarm (id -1 clears it), then sets the next alert. */
	public static void saveSnoozeAlert(Context context, int id, long time) {
		if (id == -1) {
			clearSnoozePreference(context);
		} else {
			context.getSharedPreferences(PREFERENCES, 0).edit()
					.putInt(PREF_SNOOZE_ID, id).putLong(PREF_SNOOZE_TIME, time).commit();
		}
		setNextAlert(context);
	}

	/** Clears the snooze if it belongs to the given alarm. */
	public static void disableSnoozeAlert(Context context, int id) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, 0);
		if (prefs.getInt(PREF_SNOOZE_ID, -1) == id) {
			clearSnoozePreference(context);
		}
	}

	private static void clearSnoozePreference(Context context) {
		context.getSharedPreferences(PREFERENCES, 0).edit()
				.remove(PREF_SNOOZE_ID).remove(PREF_SNOOZE_TIME).commit();
	}

	private static boolean enableSnoozeAlert(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, 0);
		int id = prefs.getInt(PREF_SNOOZE_ID, -1);
		if (id == -1) {
			return false;
		}
		Alarm alarm = getAlarm(context.getContentResolver(), id);
		if (alarm == null) {
			return false;
		}
		enableAlert(context, alarm, prefs.getLong(PREF_SNOOZE_TIME, -1));
		return true;
	}

	private static Cursor getEnabledAlarmsCursor(ContentResolver resolver) {
		return resolver.query(AlarmsContract.CONTENT_URI, AlarmsContract.QUERY_COLUMNS,
				AlarmsContract.ENABLED + "=?", new String[] { "1" }, AlarmsContract.DEFAULT_SORT_ORDER);
	}

	/** The next time, after now, at hour:minutes on a day the alarm is set for. */
	static Calendar calculateAlarm(int hour, int minutes, DaysOfWeek daysOfWeek) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		int nowHour = c.get(Calendar.HOUR_OF_DAY);
		int nowMinute = c.get(Calendar.MINUTE);
		// Today's time is taken only while it is still ahead.
		if (hour < nowHour || (hour == nowHour && minutes <= nowMinute)) {
			c.add(Calendar.DAY_OF_YEAR, 1);
		}
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minutes);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		int addDays = daysOfWeek.getNextDay(c);
		if (addDays > 0) {
			c.add(Calendar.DAY_OF_WEEK, addDays);
		}
		return c;
	}

	/** Formats the time as the device's 12 or 24 hour clock shows it. */
	public static String formatTime(Context context, Calendar c) {
		String format = DateFormat.is24HourFormat(context) ? "kk:mm" : "h:mm aa";
		return (c == null) ? "" : DateFormat.format(format, c).toString();
	}
}
