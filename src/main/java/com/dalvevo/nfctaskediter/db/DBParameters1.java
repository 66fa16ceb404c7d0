/*
 * Maps one row of the ORMLite table qs, holding a tag's type, uid, action, content and write date.
 * DBWriteHelper builds these with type 1, both to store a record and as a probe whose uid finds
 * and removes the stored row.
 */
package com.dalvevo.nfctaskediter.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import daldenex.android.lib.log.DateUtil;

@DatabaseTable(tableName = "qs")
public class DBParameters1 {
	private static final String TAG_ASSIST = "[" + DBParameters1.class.getSimpleName() + "]";
	@DatabaseField
	public int _type;			//标签类型
	/**
	 * The uid is the id column, so the table holds at most one row per uid.
	 */
	@DatabaseField(id=true)
	public String _uid;			//标签uid
	@DatabaseField
	public int _action;			//标签动作
	@DatabaseField
	public String _content;		//标签内容
	@DatabaseField
	public Date _date;			// 写入日期
	
	/**
	 * ORMLite needs this no-argument constructor to build objects from query results.
	 */
	public DBParameters1() {}
	
	/**
	 * 条件搜索
	 * @param type				标签类型
	 * @param uid				标签uid
	 */
	public DBParameters1(int type,String uid) {
		_type = type;
		_uid = uid;
	}
	
	/**
	 * 保存
	 * @param type				标签类型
	 * @param uid				标签uid
	 * @param content			标签内容 
	 * @param action			标签动作
	 */
	public DBParameters1(int type,String uid,String content,int action) {
		_type = type;
		_uid = uid;
		_action = action;
		_content = content;
		_date = new Date();
	}
	
	public int getAction(){
		return _action;
	}
	
	public String getContent(){
		return _content;
	}
	
	public String getDate(){
		return DateUtil.format2(_date);
	}
	
	public int getType(){
		return _type;
	}
	public String getUID(){
		return _uid;
	}
	
	public void setAction(int action){
		_action = action;
	}
	
	public void setContent(String content){
		_content = content;
	}
	
	public void setDate(Date date){
		_date = date;
	}
	
	public void setType(int type){
		_type = type;
	}
	
	public void setUID(String uid){
		_uid = uid;
	}
}
