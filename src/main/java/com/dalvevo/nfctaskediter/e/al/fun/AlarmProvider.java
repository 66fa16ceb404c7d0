/*
 * Stores alarms in the "alarms" SQLite table and serves them through a content provider with two
 * URI forms: "alarm" for the whole table (code 1) and "alarm/#" for one row by _id (code 2). Each
 * method first matches the URI and throws for any other form. insert accepts only the table URI
 * and update only the single-row URI. Each write passes its URI to notifyChange, and query cursors
 * register for notifications on their URI, so open cursors see the changes. onCreate creates the
 * database helper that the other methods use.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import daldenex.android.lib.log.LogUtil;

/**
 * Alarm Content Provider. 
 * Handle queries, update, and deletes for Alarms.
 * 实现queries,update,deletes操作的闹钟内容提供器
 */
public class AlarmProvider extends ContentProvider {

	/**
     *  AlarmAlert static TAG value for log assist
     */
    static final String TAG = "[" + AlarmProvider.class.getSimpleName() + "]";
    private static final UriMatcher URI_MATCHER;
    static {
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		// Code 1 is matched by the switches for the whole table.
		URI_MATCHER.addURI("com.dalvevo.nfctaskediter.e.al.fun", "alarm", 1);
		// Code 2 matches one numeric id, such as "alarm/5".
		URI_MATCHER.addURI("com.dalvevo.nfctaskediter.e.al.fun", "alarm/#", 2);
	}
    
    // Database open helper
    private SQLiteOpenHelper mOpenHelper = null;

    /** 
     * Overrides delete
     * 删除闹钟，并通知数据已改变
     */
    @Override
    public int delete(Uri url, String where, String[] whereArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = 0;
		switch (URI_MATCHER.match(url)) {
		case 1:
			count = db.delete("alarms", where, whereArgs);
			break;
		case 2:
            // For "alarm/5" the path segments are ["alarm", "5"], so the id is "5". Long.parseLong
            // then throws for a non-numeric id before it is put into SQL.
            String id = url.getPathSegments().get(1);
            // Validates that the id is a number
            Long.parseLong(id);
            // The caller's where clause is ANDed in parentheses. For example, where "enabled=1" on
            // alarm/5 gives "_id=5 AND (enabled=1)".
            count = db.delete("alarms",
                    TextUtils.isEmpty(where)
                    ? ("_id=" + id) :
                         ("_id=" + id + " AND (" + where + ")"),
                    whereArgs);
			break;
		default:
			throw new IllegalArgumentException("Cannot delete from URL: " + url);
		}
		/*
		 * +-------------------------------------------------------------------+
		 * | 笔记部分：                                                                        |
		 * | 当Cursor中的数据发生了新的改变后，调用getContext().getContentResolver() |
		 * | .notifyChange()函数，通过参数传递的Url来通知该Url的订阅用户数据已发生改|
		 * | 变，这样能及时地通知Cursor发生了新的改变   	                                                                            |
		 * +-------------------------------------------------------------------+
		 * 
		 * */
        getContext().getContentResolver().notifyChange(url, null);
        return count;
    }

    /**
     * Return Content Provider type
     */
    @Override
    public String getType(Uri url) {
        String ret = null;
        switch (URI_MATCHER.match(url)) {
            case 1:
            	// The dir type is returned for the table URI and the item type for a single row.
            	ret = "vnd.android.cursor.dir/alarms";
                break;
            case 2:
                ret = "vnd.android.cursor.item/alarms";
                break;
            default:
                throw new IllegalArgumentException("Unknown URL");
        }
        return ret;
    }

    /**
     * Overrides insert
     */
    @Override
    public Uri insert(Uri url, ContentValues initialValues) {
        if (URI_MATCHER.match(url) != 1) {
            throw new IllegalArgumentException("Cannot insert into URL: " + url);
        } else {
            ContentValues values = new ContentValues(initialValues);
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            long rowId;
        	// The nullColumnHack "message" lets an empty ContentValues still insert a row, with
        	// message set to NULL.
        	rowId = db.insert("alarms", "message", values);
            // SQLiteDatabase.insert returns -1 on failure, which is turned into an SQLException
            // here.
            if (rowId < 0) {
                throw new SQLException("Failed to insert row into " + url);
            }
            LogUtil.verbose("daldenex/nfc", TAG + "Added alarm rowId = " + rowId);
            // The returned URI is CONTENT_URI with the new row id appended, and that URI is the
            // one notified.
            Uri uri = ContentUris.withAppendedId(AlarmsContract.CONTENT_URI, rowId);
    		getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }
    }

    /**
     * Creates the database open helper
     */
    @Override
    public boolean onCreate() {
    	// SQLiteOpenHelper opens the database only on the first getReadableDatabase or
    	// getWritableDatabase call, so onCreate returns at once.
    	mOpenHelper = new AlarmDatabaseHelper(getContext());
        return true;
    }

    /**
     * Query alarms
     * @param url, 用于表示想要操作的数据                                                                                                                                                                                     
     * @param projection, 用于表示字段名组
     * @param selection, where子句的条件语句
     * @param sortOrder, 排序方式字符串
     */
    @Override
    public Cursor query(Uri url, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
        Cursor ret = null;
        switch (URI_MATCHER.match(url)) { 
            case 2:
            	// appendWhere adds "_id=" and the id to the WHERE clause. SQLiteQueryBuilder ANDs
            	// that clause with the caller's selection.
            	qBuilder.setTables("alarms");
            	// Restrict to the row whose _id is the last path segment
                qBuilder.appendWhere("_id=");
                qBuilder.appendWhere(url.getPathSegments().get(1));
                break;
            case 1:
                qBuilder.setTables("alarms");
                break;
            default:
                throw new IllegalArgumentException("Unknown URL " + url);
        }
        Cursor c = qBuilder.query(
                        mOpenHelper.getReadableDatabase(),
                        projection,
                        selection,
                        selectionArgs,
                        null, //group by
                        null, // having
                        sortOrder);
        // A null cursor is logged and returned as is, without a notification URI.
        if (c == null) {
        	LogUtil.verbose("daldenex/nfc", TAG + "Alarms.query: failed");
        } else {
            // The cursor watches the queried URI, so the notifyChange calls made by delete, insert
            // and update reach it.
            c.setNotificationUri(getContext().getContentResolver(), url);
        }
        ret = c;
        return ret;
    }

    /**
     * Overrides update. Updates a single alarm by its id and notifies
     * the subscribers of the url that the data changed.
     */
    @Override
    public int update(Uri url, ContentValues values,
            String selection, String[] selectionArgs) {
    	int urlMatcher = URI_MATCHER.match(url);
    	SQLiteDatabase writableDatabase = mOpenHelper.getWritableDatabase();
        switch (urlMatcher) {
            case 2:
            	String alarmId = url.getPathSegments().get(1);
                long rowId = Long.parseLong(alarmId);
                // Only the id restricts the update; the caller's selection and selectionArgs are
                // not used.
                int count = writableDatabase.update("alarms", values, "_id=" + rowId, null);
                LogUtil.verbose("daldenex/nfc", TAG + "*** notifyChange() rowId: " + rowId + " url " + url);
        		getContext().getContentResolver().notifyChange(url, null);
                return count;
        }
        // The table URI and unknown URIs fall through to this exception.
        throw new UnsupportedOperationException("Cannot update URL: " + url);
    }
}
