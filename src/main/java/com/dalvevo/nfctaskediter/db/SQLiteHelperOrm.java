/*
 * Opens the app's SQLite database through ORMLite. It creates the five entity tables on first open
 * and drops and recreates them when the version changes. Callers either build a private helper
 * with a constructor and close it themselves, or take the shared reference-counted helper from
 * getHelper, balancing each call with one close. Releasing the shared helper clears its cached
 * DAOs and forgets the instance, so the next getHelper opens a fresh one.
 */
package com.dalvevo.nfctaskediter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obnonix.nail.MyApplication;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

import daldenex.android.lib.log.LogUtil;

public class SQLiteHelperOrm extends OrmLiteSqliteOpenHelper {
	private static final String TAG = "devtag/nfc";
	private static final String TAG_ASSIST = "["
			+ SQLiteHelperOrm.class.getSimpleName() + "]";

	private static final String DATABASE_NAME = "NFCTaskEditerDB";
	/**
	 * Raising this makes the next open run onUpgrade, which discards every stored row.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Incremented only by getHelper and decremented by each close of the shared instance. The
	 * shared database is released only when it reaches zero.
	 */
	private static final AtomicInteger usageCounter = new AtomicInteger(0);

	private static SQLiteHelperOrm helper = null;

	public SQLiteHelperOrm() {
		super(MyApplication.getInstance(), DATABASE_NAME, null,
				DATABASE_VERSION);
	}

	public SQLiteHelperOrm(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Creates the shared helper with the first context given and counts one use per call. Later
	 * contexts are ignored while that instance lives.
	 */
	public static synchronized SQLiteHelperOrm getHelper(Context context) {
		if (helper == null) {
			helper = new SQLiteHelperOrm(context);
		}
		usageCounter.incrementAndGet();
		return helper;
	}

	@Override
	public void close() {
		// A helper not obtained from getHelper closes at once without touching the counter.
		if (this != helper) {
			super.close();
			return;
		}
		// Only the close that balances the last getHelper releases the database; for example, two
		// getHelper calls need two closes.
		if (usageCounter.decrementAndGet() == 0) {
			super.close();
			dbDao1 = null;
			dbDao2 = null;
			dbDao3 = null;
			dbDao4 = null;
			dbDaoMM = null;

			helper = null;
		}
	}

	/**
	 * DAOs cached per instance by the getters below and cleared when the shared helper is
	 * released.
	 */
	private Dao dbDao1 = null;
	private Dao dbDao2 = null;
	private Dao dbDao3 = null;
	private Dao dbDao4 = null;
	private Dao dbDaoMM = null;

	public Dao getSimpleDataDao1() throws SQLException {
		if (dbDao1 == null) {
			dbDao1 = getDao(DBParameters1.class);
		}
		return dbDao1;
	}

	public Dao getSimpleDataDao2() throws SQLException {
		if (dbDao2 == null) {
			dbDao2 = getDao(DBParameters2.class);
		}
		return dbDao2;
	}

	public Dao getSimpleDataDao3() throws SQLException {
		if (dbDao3 == null) {
			dbDao3 = getDao(DBParameters3.class);
		}
		return dbDao3;
	}

	public Dao getSimpleDataDao4() throws SQLException {
		if (dbDao4 == null) {
			dbDao4 = getDao(DBParameters4.class);
		}
		return dbDao4;
	}

	public Dao getSimpleDataDaoMM() throws SQLException {
		if (dbDaoMM == null) {
			dbDaoMM = getDao(DBParametersMM.class);
		}
		return dbDaoMM;
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource source) {
		try {
			LogUtil.info(TAG, "onCreate...");

			Class[] classes = new Class[] { DBParameters1.class,
					DBParameters2.class, DBParameters3.class,
					DBParameters4.class, DBParametersMM.class };
			for (int i = 0; i < classes.length; i++) {
				TableUtils.createTable(connectionSource, classes[i]);
			}
		} catch (SQLException e) {
			LogUtil.error(TAG, "Unable to create datbases", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource source,
			int oldVersion, int newVersion) {
		try {
			LogUtil.info(TAG, "onUpgrade...");

			Class[] classes = new Class[] { DBParameters1.class,
					DBParameters2.class, DBParameters3.class,
					DBParameters4.class, DBParametersMM.class };
			for (int i = 0; i < classes.length; i++) {
				// The true flag ignores errors from missing tables, so a partly created schema
				// still gets rebuilt.
				TableUtils.dropTable(connectionSource, classes[i], true);
			}

			onCreate(db, connectionSource);
		} catch (SQLException e) {
			LogUtil.error(TAG, "Unable to create datbases", e);
		}
	}
}
