/*
 * Adds and removes type-3 records through two provider URIs, ADD and DELETE, under this authority.
 * insert on ADD builds a record from the "uid" and "content" values and creates it through the
 * shared static DbHelper. delete on DELETE calls findUidByContent to get the first stored record
 * whose _content matches, checks that a type-3 record with that uid exists, and deletes the found
 * record through the DAO. That lookup leaves its DAO and result list in instance fields that
 * delete then reads. query, update and getType do no work.
 */
package com.dalvevo.nfctaskediter.lock;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.dalvevo.nfctaskediter.db.DBParameters3;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.db.SQLiteHelperOrm;
import com.j256.ormlite.dao.Dao;
import com.obnonix.nail.MyApplication;
import daldenex.android.lib.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ContentProvider that adds and removes app lock records (table 3).
 */
public class AppLockDBProvider extends ContentProvider {
	/**
	 * Prefix prepended to every log message from this provider.
	 */
	private static final String tag = "["+AppLockDBProvider.class.getSimpleName()+"]";
	private static final String AUTHORITY = "com.dalvevo.nfctaskediter.lock"; // Equals
	// to
	// <provider>'s
	// authorities
	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	/**
	 * Codes that the static block binds to the "ADD" and "DELETE" paths; any other path matches
	 * UriMatcher.NO_MATCH.
	 */
	private static final int URI_ADD = 1;
	private static final int URI_DELETE = 2;
	/**
	 * Static, so one instance is shared by every provider object in the process; onCreate creates
	 * it only if it is still null.
	 */
	public static DbHelper dbHelper;
	private SQLiteHelperOrm sqliteHelper = null;
	/**
	 * Result of the latest findUidByContent query; delete removes element 0 of it, so the lookup
	 * must run first within the same delete call.
	 */
	private List matchedRecords = null;
	/**
	 * Set by findUidByContent and reused by delete for the removal.
	 */
	private Dao simpleDataDao = null;
	static {
		uriMatcher.addURI(AUTHORITY, "ADD", URI_ADD);
		uriMatcher.addURI(AUTHORITY, "DELETE", URI_DELETE);
	}

	/**
	 * Fetches the ORM helper on first use and caches it, so later calls reuse the same helper.
	 */
	private SQLiteHelperOrm getDbHelper() {
		if (sqliteHelper == null) {
			sqliteHelper = SQLiteHelperOrm
					.getHelper(MyApplication.getInstance());
		}
		return sqliteHelper;
	}

	/**
	 * Returns the uid of the first record whose _content column equals contentString. It returns
	 * null when the DAO is missing, the DAO lookup throws, or no row matches.
	 */
	private String findUidByContent(String contentString) {
		LogUtil.info("appdev/nfc", tag+"contentString=" + contentString);
		String my_uid=null;
		// Reset to an empty list first, so a failed query leaves nothing to delete instead of the
		// previous call's rows.
		matchedRecords = new ArrayList();
		try {
			simpleDataDao = getDbHelper().getSimpleDataDao3();
			if (simpleDataDao == null)
				return my_uid;
		} catch (SQLException e1) {
			e1.printStackTrace();
			return my_uid;
		}
		try {
			matchedRecords = simpleDataDao.queryForEq(
					"_content", contentString);
		} catch (SQLException e) {
			LogUtil.error("appdev/nfc",tag+"dao_db3.queryForEq error!");
			e.printStackTrace();
		}
		
		// Only the first match counts; the break stops after reading its uid.
		Iterator iterator = matchedRecords.iterator();  
		while (iterator.hasNext()) {  
			DBParameters3 m = (DBParameters3) iterator.next();  
			my_uid = m.getUID();  
			LogUtil.warn("appdev/nfc",tag+"------------");
			LogUtil.info("appdev/nfc",tag+"uid="+my_uid);
			break;
	        }  
		return my_uid;
	}

	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {

		int deleted = 0;
		String uid = null;
		String content = null;
		DBParameters3 dbParameters3 = null;
		Map map3 = null;
		// Only DELETE does work here; ADD and unmatched URIs return 0 deleted rows.
		switch (uriMatcher.match(uri)) {
		case URI_ADD:
			break;
		case URI_DELETE:
			// Callers must pass at least two selectionArgs: index 1 is the content to look up, and
			// index 0 is only logged.
			content = selectionArgs[1];// selectionArgs[1] = content
			uid = findUidByContent(content);
			LogUtil.verbose("appdev/nfc",tag+"uid into=" + selectionArgs[0]);
			LogUtil.verbose("appdev/nfc",tag+"uid find=" + uid);
			int i_type = 3;

			dbParameters3 = new DBParameters3(i_type, uid, content, 0);
			// The existence check is keyed on _type 3 and the uid found from the content, not on
			// the uid the caller passed.
			map3 = new HashMap();
			map3.put("_type", i_type);
			map3.put("_uid", uid);
			LogUtil.verbose("appdev/nfc",tag+"map3 put...");
			if (this.dbHelper.exists(dbParameters3, map3)) {

				try {
					// Deletes the first queried row, the same row whose uid was checked above.
					deleted = this.simpleDataDao.delete(matchedRecords.get(0));
				} catch (SQLException e) {
					e.printStackTrace();
					return 0;
				}
				LogUtil.debug("appdev/nfc",tag+"remove 3..." );
			}
			
			// Observers are notified even when nothing was deleted.
			getContext().getContentResolver().notifyChange(uri, null);

			break;
		}
		return deleted;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		String uid = null;
		String content = null;
		DBParameters3 dbParameters3 = null;
		switch (uriMatcher.match(uri)) {
		case URI_ADD:

			// Callers put the values under the keys "uid" and "content"; the record type is fixed
			// at 3, and the method always returns null.
			uid = values.getAsString("uid");
			content = values.getAsString("content");
			
			int i_type = 3;

			dbParameters3 = new DBParameters3(i_type, uid, content, 0);
			LogUtil.verbose("appdev/nfc",tag+"map3 put...");
			this.dbHelper.create(dbParameters3);
			LogUtil.debug("appdev/nfc",tag+"creat 3..." );
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case URI_DELETE:

			break;
		default:
			break;
		}
		return null;
	}

	@Override
	public boolean onCreate() {
		// Only the first provider created in the process builds the helper; later ones reuse the
		// static one.
		if (dbHelper == null) {
			dbHelper = new DbHelper();
		}

		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
