/*
 * Maps one row of the ORMLite table ct: a tag's type, uid, action, content, name and write date.
 * DBWriteHelper stores these with type 2, and start_qs_write builds one named "NULL" only as a
 * probe to remove the ct row for a uid before writing a qs row.
 */
package com.dalvevo.nfctaskediter.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import daldenex.android.lib.log.DateUtil;

@DatabaseTable(tableName = "ct")
public class DBParameters2 {
	private static final String TAG_ASSIST = "[" + DBParameters2.class.getSimpleName() + "]";
	@DatabaseField
	public int _type;			//标签类型
	/**
	 * As in qs, the uid is the id column, so each uid has at most one ct row, and start_ct_write
	 * updates rather than inserts when that row already exists.
	 */
	@DatabaseField(id=true)
	public String _uid;			//标签uid
	@DatabaseField
	public int _action;			//标签动作
	@DatabaseField
	public String _content;		//标签内容
	@DatabaseField
	public String _ctname;		//标签名
	@DatabaseField
	public Date _date;			//写入日期
	
	public DBParameters2() {}
	
	/**
	 * 保存
	 * @param type				标签类型
	 * @param uid				标签uid
	 * @param content			标签内容 
	 * @param action			标签动作
	 * @param ctname			标签名
	 */
	public DBParameters2(int type,String uid,String content,int action,String ctname) {
		_type = type;
		_uid = uid;
		_action = action;
		_content = content;
		_ctname = ctname;
		_date = new Date();
	}
	
	public int getAction(){
		return _action;
	}
	
	public String getContent(){
		return _content;
	}
	
	public String getCtName(){
		return _ctname;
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
	
	public void setCtName(String ctname){
		_ctname = ctname;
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
