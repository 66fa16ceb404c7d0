/*
 * OrmLite helper for the version 1 database "NFCShareDB.db", whose two tables are mapped from
 * ShareRecord and SmsRecord. getInstance hands out one shared helper and counts its callers, and
 * close on that shared helper only really closes when the count falls to zero. Helpers built
 * directly with a constructor close at once. DAOs are created on first use and cleared on close,
 * and an upgrade drops both tables and recreates them empty.
 */
package com.dalvevo.nfcshareport.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obnonix.nail.MainActivity;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

import daldenex.android.lib.log.LogUtil;

public class NfcDatabaseHelper extends OrmLiteSqliteOpenHelper {
	private Dao shareDao = null;
	private Dao smsDao = null;
	/**
	 * Counts getInstance calls not yet matched by a close on the shared helper.
	 */
	private static final AtomicInteger refCount = new AtomicInteger(0);
	private static NfcDatabaseHelper instance = null;

	/**
	 * Takes its context from MainActivity.getContext() instead of from the caller. RecordInserter
	 * builds helpers this way.
	 */
	public NfcDatabaseHelper() {
		super(MainActivity.getContext(), "NFCShareDB.db", null, 1);
	}

	public NfcDatabaseHelper(Context context) {
		super(context, "NFCShareDB.db", null, 1);
	}

	/**
	 * Synchronized so two threads cannot create separate shared helpers. Every call, including the
	 * first, adds one to the count, so each call needs a matching close.
	 */
	public static synchronized NfcDatabaseHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new NfcDatabaseHelper(ctx);
		}
		refCount.incrementAndGet();
		return instance;
	}

	public Dao getShareDao() throws SQLException {
		if (shareDao == null) {
			shareDao = getDao(ShareRecord.class);
		}
		return shareDao;
	}

	public Dao getSmsDao() throws SQLException {
		if (smsDao == null) {
			smsDao = getDao(SmsRecord.class);
		}
		return smsDao;
	}

	@Override
	public void close() {
		/**
		 * 计数大于零时，表示还持有helper，因此不进行close操作
		 */
		if (this != instance) {
			// A helper not obtained through getInstance closes right away and leaves the count
			// untouched.
			super.close();
			shareDao = null;
			smsDao = null;
			return;
		}
		// Two getInstance calls give a count of 2. The first close drops it to 1 and returns, and
		// the second reaches 0 and falls through to the real close.
		if (refCount.decrementAndGet() != 0)
			return;
		super.close();
		shareDao = null;
		smsDao = null;
		// Clearing the shared reference makes the next getInstance build a fresh helper instead of
		// returning this closed one.
		instance = null;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource source) {
		try {
			// Uses the inherited connectionSource field rather than the source parameter.
			TableUtils.createTable(connectionSource, ShareRecord.class);
			TableUtils.createTable(connectionSource, SmsRecord.class);
		} catch (SQLException e) {
			LogUtil.error("demo/nfc", "Unable to create datbases", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
		try {
			LogUtil.info("demo/nfc", "onUpgrade");
			// The true flag ignores errors, so a missing table does not stop the rebuild.
			TableUtils.dropTable(connectionSource, ShareRecord.class, true);
			TableUtils.dropTable(connectionSource, SmsRecord.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			LogUtil.error("demo/nfc", "Unable to create datbases", e);
		}
	}

}
