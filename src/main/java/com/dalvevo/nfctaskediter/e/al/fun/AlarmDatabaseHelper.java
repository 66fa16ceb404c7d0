package com.dalvevo.nfctaskediter.e.al.fun;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import daldenex.android.lib.log.LogUtil;

/**
 * Opens "alarms.db" with the table alarms that AlarmProvider serves.
 */
class AlarmDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = "[" + AlarmDatabaseHelper.class.getSimpleName() + "]";

	private static final String DATABASE_NAME = "alarms.db";
	private static final int DATABASE_VERSION = 1;

	AlarmDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.verbose("daldenex/nfc", TAG + "create table alarms");
		db.execSQL("CREATE TABLE alarms (" +
				"_id INTEGER PRIMARY KEY," +
				"hour INTEGER, " +
				"minutes INTEGER, " +
				"daysofweek INTEGER, " +
				"alarmtime INTEGER, " +
				"vibrate INTEGER, " +
				"enabled INTEGER, " +
				"label TEXT, " +
				"alert TEXT, " +
				"message TEXT, " +
				"note TEXT, " +
				"comment TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS alarms");
		onCreate(db);
	}
}
