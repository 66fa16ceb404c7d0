/*
 * Saves any OrmLite-mapped record in three steps: it opens a fresh, non-shared helper, looks up
 * the DAO for the object's class and creates the row. It returns create's result, or -1 when SQL
 * fails.
 */
package com.dalvevo.nfcshareport.database;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import daldenex.android.lib.log.LogUtil;

public class RecordInserter {
	private final static String TAG = "[" + RecordInserter.class.getSimpleName() + "]";

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int insert(Object recordObject) {
		NfcDatabaseHelper dbHelper = new NfcDatabaseHelper();
		try {
			Dao dao = dbHelper.getDao(recordObject.getClass());
			return dao.create(recordObject);
		} catch (SQLException e) {
			LogUtil.error("demo/nfc", TAG + "create", e);
			return -1;
		} finally {
			if (dbHelper != null) {
				// This helper did not come from getInstance, so close shuts it immediately.
				dbHelper.close();
			}
		}
	}

}
