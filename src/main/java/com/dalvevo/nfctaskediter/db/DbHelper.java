/*
 * Wraps ORMLite DAO calls for insert, conditional insert, upsert, existence checks, queries,
 * delete and update on any mapped entity class. Each method builds its own SQLiteHelperOrm with
 * the no-argument constructor, gets the DAO for the entity class, runs one operation and closes
 * that helper in finally. That close goes straight to the superclass because these helpers are not
 * the shared getHelper instance. On SQLException, counts return -1, checks return false and
 * queries return an empty list.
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

public class DbHelper {

	private static final String TAG = "devtag/nfc";
	private static final String TAG_ASSIST = "[" + DbHelper.class.getSimpleName() + "]";

    /**
     * Returns the row count from ORMLite's create, not a generated key, and keeps -1 if the insert
     * throws.
     */
    public int create(Object po) {
        SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        int id = -1;
        try {
            Dao dao = sqlite.getDao( po.getClass() );
            id = dao.create(po);
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "create", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }
        return id;
    }

    /**
     * 不存在才创建
     */
    public int createIfNotExists(Object po, Map prop) {
        // Inserts only when no row matches every column-value pair in prop. For example, prop
        // {name: "a"} with a stored row named "a" returns -1 without writing, and a SQLException
        // also returns -1.
        SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        try {
            Dao dao = sqlite.getDao( po.getClass() );

            List list = dao.queryForFieldValues(prop);
            if(list.size() >= 1){
            	return -1;
            }else{
            	int i = dao.create(po);
            	return i;
            }
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "createIfNotExists", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }

        return -1;
    }
    
    /**
     * 存在则更新，
     * 否则创建
     */
    public int createOrUpdate(Class clazz, Object po, Map prop) {
        // Creates po when no row of clazz matches prop, and otherwise runs update. The update
        // matches by po's id field, not by prop. The DAO comes from clazz rather than po's class,
        // so both are logged.
        SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        try {
            Dao dao = sqlite.getDao( clazz );
            LogUtil.debug(TAG, TAG_ASSIST + "po.getClass()=" + po.getClass());
            LogUtil.debug(TAG, TAG_ASSIST + "c=" + clazz);

            List list = dao.queryForFieldValues(prop);
            if(list.size() < 1){
            	LogUtil.debug(TAG, TAG_ASSIST + "create..");
            	return dao.create(po);
            }else{
            	LogUtil.debug(TAG, TAG_ASSIST + "update..");
            	return dao.update(po);
            }
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "createOrUpdate", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }

        return -1;
    }
    
    public boolean exists(Object po, Map prop) {
        SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        try {
            Dao dao = sqlite.getDao( po.getClass() );

            List list = dao.queryForFieldValues(prop);
            if(list.size() > 0){
            	return true;
            }else{
            	return false;
            }
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "exists", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }

        return false;
    }

    /**
     * An empty table and a failed query both come back as an empty list.
     */
    public List queryForAll(Class c) {
        SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        try {
            Dao dao = sqlite.getDao(c);
            List list = dao.queryForAll();
            return list;
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "queryForAll", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }
        return new ArrayList();
    }

    public List queryForEq(Class c, String field, Object value) {
        SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        try {
            Dao dao = sqlite.getDao( c );
            List list = dao.queryForEq( field, value );
            return list;
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "queryForEq", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }
        return new ArrayList();
    }

    /**
     * Deletes by po's id field and returns the deleted-row count.
     */
    public int remove(Object po) {
        SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        try {
            Dao dao = sqlite.getDao( po.getClass() );
            return dao.delete(po);
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "remove", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }
        return -1;
    }

	/**
	 * Sets each key of values as a column on rows whose column named whereClause equals whereArgs.
	 * For example, values {state: 1} with "id" and 5 updates the row with id 5 and returns 1 if
	 * that row exists. The API-11 target covers ContentValues.keySet.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public int update(Class c, ContentValues values, String whereClause, Object whereArgs) {
		
		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        try {
        	Dao dao = sqlite.getDao(c);
        	
        	UpdateBuilder ub = dao.updateBuilder();
        	ub.where().eq(whereClause, whereArgs);
        	
        	Set keySet = values.keySet();
        	for(Object key: keySet){
        		ub.updateColumnValue((String)key, values.get((String)key));
        	}

            int num = ub.update();
            return num;
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "update", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }
        return -1;
	}
	
	public int update(Object po) {
		
		SQLiteHelperOrm sqlite = new SQLiteHelperOrm();
        try {
        	Dao dao = sqlite.getDao(po.getClass());
        	
        	LogUtil.debug(TAG, TAG_ASSIST + "po.getClass()=" + po.getClass());
        	LogUtil.debug(TAG, TAG_ASSIST + "update");

            int num = dao.update(po);
            return num;
        } catch (SQLException e) {
        	LogUtil.error(TAG, TAG_ASSIST + "update", e);
        }finally {
        	if(sqlite != null){
        		sqlite.close();
        	}
        }
        return -1;
	}
}
