/*
 * Maps one row of the ORMLite table lk: a tag's type, uid, action, content and write date. Rows
 * are keyed by a generated integer id rather than the uid, and DBWriteHelper.start_lk_write2
 * builds them with type 3.
 */
package com.dalvevo.nfctaskediter.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import daldenex.android.lib.log.DateUtil;

@DatabaseTable(tableName = "lk")
public class DBParameters3 {
	private static final String TAG_ASSIST = "[" + DBParameters3.class.getSimpleName() + "]";
	/**
	 * ORMLite fills _id on insert; because _uid is a plain column, the mapping alone lets several
	 * rows share one uid.
	 */
	@DatabaseField(generatedId=true)
	public int _id;
	@DatabaseField
	public int _type;			//标签类型
	@DatabaseField
	public String _uid;			//标签uid
	@DatabaseField
	public int _action;			//标签动作
	@DatabaseField
	public String _content;		//标签内容
	@DatabaseField
	public Date _date;			// 写入日期
	
	public DBParameters3() {}
	
	/**
	 * 保存
	 * @param type				标签类型
	 * @param uid				标签uid
	 * @param content			标签内容 
	 * @param action			标签动作
	 */
	public DBParameters3(int type,String uid,String content,int action) {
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
