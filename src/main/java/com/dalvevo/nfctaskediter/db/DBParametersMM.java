/*
 * Maps one row of the ORMLite table mm: a tag's type, uid, action, content, title, switch value
 * and write date under a generated integer id. DBWriteHelper stores these with type 5, and
 * start_mm_write_again treats the title as the key to replace, deleting earlier rows with the same
 * title before inserting.
 */
package com.dalvevo.nfctaskediter.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import daldenex.android.lib.log.DateUtil;

@DatabaseTable(tableName = "mm")
public class DBParametersMM {
	private static final String TAG_ASSIST = "[" + DBParametersMM.class.getSimpleName() + "]";
	/**
	 * Generated by ORMLite on insert, so several rows may share a uid or a title.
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
	public String _title;		//标题
	/**
	 * Stored as a plain int; nothing in this class limits its range.
	 */
	@DatabaseField
	public int _mm_switch;		//开关
	@DatabaseField
	public Date _date;			// 写入日期
	public DBParametersMM() {}
	
	/**
	 * 保存
	 * @param type				标签类型
	 * @param uid				标签uid
	 * @param content			标签内容 
	 * @param title				标题
	 * @param action			标签动作
	 * @param mm_switch			开关
	 */
	public DBParametersMM(int type,String uid,String content,String title,int action ,int mm_switch) {
		_type = type;
		_uid = uid;
		_action = action;
		_content = content;
		_title = title;
		_mm_switch = mm_switch;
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
	
	public int getID(){
		return _id;
	}
	public int getMMSwitch(){
		return _mm_switch;
	}
	
	public String getTitle(){
		return _title;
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
	
	public void setID(int id){
		_id = id;
	}
	
	public void setMMSwitch(int mm_switch){
		_mm_switch = mm_switch;
	}
	
	public void setTitle(String title){
		_title = title;
	}
	public void setType(int type){
		_type = type;
	}
	
	public void setUID(String uid){
		_uid = uid;
	}
}
