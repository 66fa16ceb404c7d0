/*
 * Column names and the content URI for the alarm rows, held in a class that cannot be
 * instantiated.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Names of the alarms table served by AlarmProvider. QUERY_COLUMNS is in the order Alarm(Cursor)
 * reads them.
 */
public final class AlarmsContract implements BaseColumns {

	public static final Uri CONTENT_URI = Uri.parse("content://com.dalvevo.nfctaskediter.e.al.fun/alarm");

	public static final String HOUR = "hour";
	public static final String MINUTES = "minutes";
	public static final String DAYS_OF_WEEK = "daysofweek";
	/**
	 * AlarmScheduler stores 0 here for repeating alarms and the fire time in milliseconds for
	 * one-shot alarms.
	 */
	public static final String ALARM_TIME = "alarmtime";
	public static final String VIBRATE = "vibrate";
	public static final String ENABLED = "enabled";
	public static final String LABEL = "label";
	public static final String ALERT = "alert";
	/**
	 * AlarmScheduler.saveAlarm writes the password to MESSAGE, the uid to NOTE and the note to
	 * COMMENT.
	 */
	public static final String MESSAGE = "message";
	public static final String NOTE = "note";
	public static final String COMMENT = "comment";

	/**
	 * Sorts by hour, then by minutes, both ascending.
	 */
	public static final String DEFAULT_SORT_ORDER = HOUR + ", " + MINUTES + " ASC";

	public static final String[] QUERY_COLUMNS = { _ID, HOUR, MINUTES, DAYS_OF_WEEK, ALARM_TIME, VIBRATE,
			ENABLED, LABEL, ALERT, MESSAGE, NOTE, COMMENT };

	private AlarmsContract() {
	}
}
