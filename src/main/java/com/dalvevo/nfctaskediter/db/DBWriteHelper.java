/*
 * Writes tag records into the qs, ct, lk, al and mm tables, each through its own static DbHelper
 * created on first use. Each start_ method first makes sure its main helpers exist on the calling
 * thread, then does its database work on a new thread, so it returns before the write finishes and
 * passes no result or error back. A new qs row for a uid replaces that uid's ct row, a new ct row
 * replaces its qs row, and each mm write also clears the qs row for its uid.
 */
package com.dalvevo.nfctaskediter.db;

import android.content.SharedPreferences;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import daldenex.android.lib.log.LogUtil;

public class DBWriteHelper { 
	static final String TAG_ASSIST = "[" + DBWriteHelper.class.getSimpleName() + "]";
	/**
	 * Each field stays null until a method first needs that table, then is reused by every later
	 * call.
	 */
	public static DbHelper dbHelper1 = null;//Tag_table_qs 
	public static DbHelper dbHelper2 = null;//Tag_table_ct
	public static DbHelper dbHelper3 = null;//Tag_table_lk
	public static DbHelper dbHelper4 = null;//Tag_table_al
    public static DbHelper dbHelperMM = null;//Tag_table_mm

	
	//remove all qs records of the uid
	public static void clearQsDb(String uid){
		if(dbHelper1 == null){
			dbHelper1 = new DbHelper();
		}
		List<DBParameters1> resultQS = new ArrayList<DBParameters1>();		
		// Runs on the caller's thread; a null result skips the loop, and because _uid is the qs id
		// column at most one row is removed.
		resultQS = dbHelper1.queryForEq(DBParameters1.class, "_uid",uid);
		if (resultQS != null){
			for(DBParameters1 temp_qs : resultQS){				
				LogUtil.debug("devlog/nfc", TAG_ASSIST + "----------remove the qs");
				dbHelper1.remove(temp_qs);
			}
		}
	}
	
	/**
	 * Always inserts, with no existence check, so repeated calls for one uid add more al rows.
	 */
	public static void start_al_write(final String uid, final String content,final int action, final String ctName){
		LogUtil.info("devlog/nfc", TAG_ASSIST + "start_al_write into...");
		 
        if(dbHelper4 == null){   
        	dbHelper4 = new DbHelper();
        }
		new Thread(new Runnable(){
			public void run(){
				LogUtil.info("devlog/nfc", TAG_ASSIST + "uid=" + uid +",content="+content+",action="+action+",name="+ctName);
				DBParameters4 temp_al = new DBParameters4(4,uid,content,action,ctName);

				LogUtil.info("devlog/nfc", TAG_ASSIST + "map4 put...");
				dbHelper4.create(temp_al);
			}
		}).start();		
	}
	
	
	//write ct record, removing the qs record of the same uid
	public static void start_ct_write(final String uid, final String content,final int action, final String ctName){
		LogUtil.info("devlog/nfc", TAG_ASSIST + "start_ct_write into...");
		if(dbHelper1 == null){
			dbHelper1 = new DbHelper();
		}
        if(dbHelper2 == null){   
        	dbHelper2 = new DbHelper();
        }
		new Thread(new Runnable(){
			public void run(){
				LogUtil.info("devlog/nfc", TAG_ASSIST + "uid=" + uid +",content="+content+",action="+action+",name="+ctName);
				DBParameters2 temp_ct = new DBParameters2(2,uid,content,action,ctName);
				Map<String,Object> mapCT = new HashMap<String, Object>();
				mapCT.put("_type", 2);
				mapCT.put("_uid", uid);
				LogUtil.info("devlog/nfc", TAG_ASSIST + "map2 put...");
				// An existing ct row for the uid is updated in place; only when none exists is the
				// qs row for the uid removed first, and both inner branches then insert the ct
				// row.
				if(dbHelper2.exists(temp_ct, mapCT)){
					dbHelper2.update(temp_ct);
					LogUtil.debug("devlog/nfc", TAG_ASSIST + "update 2...");
				}else{
					// This qs object only serves to find the stored row by type and uid; its
					// content and action are never saved.
					DBParameters1 temp_qs = new DBParameters1(1,uid,content,action);
					Map<String,Object> mapQS = new HashMap<String, Object>();
					mapQS.put("_type", 1);
					mapQS.put("_uid", uid);
					if(dbHelper1.exists(temp_qs, mapQS)){
						dbHelper1.remove(temp_qs);
						LogUtil.debug("devlog/nfc", TAG_ASSIST + "remove 1...");
						dbHelper2.create(temp_ct);
					}else{
						dbHelper2.create(temp_ct);
					}
				}	
			}
		}).start();	
	}
	

	public static void start_lk_write2(final String uid, final String content,final int action){
		LogUtil.info("devlog/nfc", TAG_ASSIST + "start_lk_write into...");
        if(dbHelper3 == null){   
        	dbHelper3 = new DbHelper();
        }
		new Thread(new Runnable(){
			public void run(){
				LogUtil.info("devlog/nfc", TAG_ASSIST + "uid=" + uid +",content="+content+",action="+action);
				DBParameters3 temp_lk = new DBParameters3(3, uid,content, action);
				Map<String,Object> mapLK = new HashMap<String, Object>();
				mapLK.put("_type", 3);
				mapLK.put("_uid", uid);
				LogUtil.info("devlog/nfc", TAG_ASSIST + "map3 put...");
				// Updates the row matched by type 3 and this uid, or inserts a new one when there
				// is none.
				if(dbHelper3.exists(temp_lk, mapLK)){
					dbHelper3.update(temp_lk);
					LogUtil.debug("devlog/nfc", TAG_ASSIST + "update 3...");
				}else{
					dbHelper3.create(temp_lk);
				}
			}
		}).start();		
	}

	public static void start_mm_write(final String uid, final String content,final String title,final int action ,final int mm_switch){

			LogUtil.info("devlog/nfc", TAG_ASSIST + "start_mm_write into...");
			if(dbHelperMM == null){
				dbHelperMM = new DbHelper();
			}
	        // dbHelper1 is prepared here because clearQsDb, which uses it, runs later on the
	        // worker thread after the mm row is inserted.
	        if(dbHelper1 == null){   
	        	dbHelper1 = new DbHelper();
	        }
			new Thread(new Runnable(){
				public void run(){
					LogUtil.info("devlog/nfc", TAG_ASSIST + "uid=" + uid +",content="+content+",title="+title+",action="+action+",mm_switch="+mm_switch);
					DBParametersMM temp_mm = new DBParametersMM(5,uid,content,title,action,mm_switch);
					LogUtil.info("devlog/nfc", TAG_ASSIST + "mapMM put...");
					dbHelperMM.create(temp_mm);
					clearQsDb(uid);
				}
			}).start();	
	}
	
	//replace the mm records with the same title, then write the new one
	public static void start_mm_write_again(final String uid, final String content,final String title,final int action ,final int mm_switch){

		LogUtil.info("devlog/nfc", TAG_ASSIST + "start_mm_write_again into...");
		if(dbHelperMM == null){
			dbHelperMM = new DbHelper();
		}

		new Thread(new Runnable(){
			public void run(){
				LogUtil.info("devlog/nfc", TAG_ASSIST + "uid=" + uid +",content="+content+",title="+title+",action="+action+",mm_switch="+mm_switch);
				// Old rows are fetched under AppConfig.key, not the uid argument, and one is
				// removed only when exists matches it on that key and title and its title equals
				// the new one; with stored titles "A" and "B" and title "A", only the "A" row
				// goes. title must be non-null because equals is called on it.
				Map<String,Object> whereMM = new HashMap<String, Object>();
				whereMM.put("_uid", AppConfig.key);
				whereMM.put("_title", title);
				List<DBParametersMM> listMM = new ArrayList<DBParametersMM>();
				listMM = dbHelperMM.queryForEq(DBParametersMM.class, "_uid", AppConfig.key);
				if(listMM != null){
					for(DBParametersMM temp_mm_db : listMM){
						if(dbHelperMM.exists(temp_mm_db, whereMM)){
							if(title.equals(temp_mm_db.getTitle())){
								dbHelperMM.remove(temp_mm_db);
							}
						}
					}
				}
				// The new row is stored under the uid argument, after the removals finish on the
				// same thread.
				DBParametersMM temp_mm = new DBParametersMM(5,uid,content,title,action,mm_switch);
				LogUtil.info("devlog/nfc", TAG_ASSIST + "mapMM put...");
				dbHelperMM.create(temp_mm);
				clearQsDb(uid);
			}
		}).start();	
}
	
	//write qs record, removing the ct record of the same uid
	public static void start_qs_write(final String uid, final String content,final int action){
		LogUtil.info("devlog/nfc", TAG_ASSIST + "start_qs_write into...");
		
		
		//enterEditMM save 
		SharedPreferences prefsMM;
		String PREFS_NAME = uid + "EditMMOCSetActivityUidSave";
		prefsMM = MyApplication.getInstance().getSharedPreferences(PREFS_NAME,MyApplication.getInstance().MODE_PRIVATE);
		if(prefsMM !=null){
			prefsMM.edit().clear().commit();//clear all
			SharedPreferences.Editor prefsEditorMM = prefsMM.edit();
			prefsEditorMM.putString("uid", uid);
			prefsEditorMM.putInt("switch_open", 0);
			prefsEditorMM.commit();
		}
		
		if(dbHelper1 == null){
			dbHelper1 = new DbHelper();
		}
        if(dbHelper2 == null){   
        	dbHelper2 = new DbHelper();
        }
		new Thread(new Runnable(){
			public void run(){
				LogUtil.info("devlog/nfc", TAG_ASSIST + ",uid=" + uid +",content="+content+",action="+action);
				DBParameters1 temp_qs = new DBParameters1(1,uid,content,action);
				Map<String,Object> mapQS = new HashMap<String, Object>();
				mapQS.put("_type", 1);
				mapQS.put("_uid", uid);
				LogUtil.info("devlog/nfc", TAG_ASSIST + "map1 put...");
				// An existing qs row for the uid is updated; otherwise the uid's ct row, if any,
				// is removed and a new qs row inserted.
				if(dbHelper1.exists(temp_qs, mapQS)){
					dbHelper1.update(temp_qs);
				}else{
					// The "NULL" name and copied content only fill the probe; this ct object is
					// used to find and delete, never stored.
					DBParameters2 temp_ct = new DBParameters2(2,uid,content,action,"NULL");
					Map<String,Object> mapCT = new HashMap<String, Object>();
					mapCT.put("_type", 2);
					mapCT.put("_uid", uid);
					if(dbHelper2.exists(temp_ct, mapCT)){
						dbHelper2.remove(temp_ct);
						dbHelper1.create(temp_qs);
					}else{
						dbHelper1.create(temp_qs);
					}
				}	
			}
		}).start();	
	}
}
