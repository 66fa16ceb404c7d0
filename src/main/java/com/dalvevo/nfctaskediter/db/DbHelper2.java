/*
 * Offers the same ORMLite wrappers as the other helper, with the same results on SQLException: -1
 * for counts, false for checks and an empty list for queries. Only create uses the SQLiteHelperOrm
 * passed to the constructor, and it closes that helper in its finally block. Every other method
 * builds and closes its own helper. Methods that take an entity accept only DBParameters1, while
 * queries and the column update accept any mapped class.
 */
package com.dalvevo.nfctaskediter.db;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.os.Build;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import daldenex.android.lib.log.LogUtil;

public class DbHelper2 {
	private static final String TAG = "devtag/nfc";
	private static final String TAG_ASSIST = "["
			+ DbHelper2.class.getSimpleName() + "]";

	/**
	 * Set once by the constructor and read only by create.
	 */
	private SQLiteHelperOrm db = null;

	public DbHelper2(SQLiteHelperOrm db) {
		super();
		this.db = db;
	}

	/**
	 * Returns ORMLite's created-row count, or -1 on failure. If db is the shared getHelper
	 * instance, this close gives up one counted use.
	 */
	public int create(DBParameters1 po) {
		int id = -1;
		try {
			Dao dao = db.getDao(po.getClass());
			id = dao.create(po);
		} catch (SQLException e) {
			LogUtil.error(TAG, TAG_ASSIST + "create", e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return id;
	}

	/**
	 * 不存在才创建
	 */
	public int createIfNotExists(DBParameters1 po, Map prop) {
		// A matching row and a SQLException both return -1.
		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
		try {
			Dao dao = sqlite.getDao(po.getClass());

			List list = dao.queryForFieldValues(prop);
			if (list.size() >= 1) {
				return -1;
			} else {
				int i = dao.create(po);
				return i;
			}
		} catch (SQLException e) {
			LogUtil.error(TAG, TAG_ASSIST + "createIfNotExists", e);
		} finally {
			if (sqlite != null) {
				sqlite.close();
			}
		}

		return -1;
	}

	public boolean exists(DBParameters1 po, Map prop) {
		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
		try {
			Dao dao = sqlite.getDao(po.getClass());

			List list = dao.queryForFieldValues(prop);
			if (list.size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (SQLException e) {
			LogUtil.error(TAG, TAG_ASSIST + "exists", e);
		} finally {
			if (sqlite != null) {
				sqlite.close();
			}
		}

		return false;
	}

	/**
	 * An empty result means either no rows or a failed query.
	 */
	public List queryForAll(Class c) {
		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
		try {
			Dao dao = sqlite.getDao(c);
			List list = dao.queryForAll();
			return list;
		} catch (SQLException e) {
			LogUtil.error(TAG, TAG_ASSIST + "queryForAll", e);
		} finally {
			if (sqlite != null) {
				sqlite.close();
			}
		}
		return new ArrayList();
	}

	public List queryForEq(Class c, String field, Object value) {
		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
		try {
			Dao dao = sqlite.getDao(c);
			List list = dao.queryForEq(field, value);
			return list;
		} catch (SQLException e) {
			LogUtil.error(TAG, TAG_ASSIST + "queryForEq", e);
		} finally {
			if (sqlite != null) {
				sqlite.close();
			}
		}
		return new ArrayList();
	}

	public int remove(DBParameters1 po) {
		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
		try {
			Dao dao = sqlite.getDao(po.getClass());
			return dao.delete(po);
		} catch (SQLException e) {
			LogUtil.error(TAG, TAG_ASSIST + "remove", e);
		} finally {
			if (sqlite != null) {
				sqlite.close();
			}
		}
		return -1;
	}

	/**
	 * Column names come from the keys of values and from whereClause, and the result is the number
	 * of rows changed.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public int update(Class c, ContentValues values, String whereClause,
			Object whereArgs) {

		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
		try {
			Dao dao = sqlite.getDao(c);

			UpdateBuilder ub = dao.updateBuilder();
			ub.where().eq(whereClause, whereArgs);

			Set keySet = values.keySet();
			for (Object key : keySet) {
				ub.updateColumnValue((String) key,
						values.get((String) key));
			}

			int num = ub.update();
			return num;
		} catch (SQLException e) {
			LogUtil.error(TAG, TAG_ASSIST + "update", e);
		} finally {
			if (sqlite != null) {
				sqlite.close();
			}
		}
		return -1;
	}

	public int update(DBParameters1 po) {

		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
		try {
			Dao dao = sqlite.getDao(po.getClass());

			int num = dao.update(po);
			return num;
		} catch (SQLException e) {
			LogUtil.error(TAG, TAG_ASSIST + "update", e);
		} finally {
			if (sqlite != null) {
				sqlite.close();
			}
		}
		return -1;
	}
}
