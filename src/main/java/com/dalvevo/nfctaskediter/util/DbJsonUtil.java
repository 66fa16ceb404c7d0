/*
 * Converts records and list entries to JSON text and back using org.json. The db*ToJson methods
 * wrap one record in a one-element array under underscore keys, and the matching jsonToDb*List
 * methods read arrays of such objects, parsing _date with the pattern yyyy-MM-dd HH:mm:ss.
 * Contextual, settings and quick-start lists use KEY_TYPE plus KEY_DATA keys. Serializers return
 * null when a JSONException occurs. Parsers catch every exception and return whatever entries they
 * built before the failure, so a bad element cuts the list short instead of failing the call.
 */
package com.dalvevo.nfctaskediter.util;

import android.annotation.SuppressLint;

import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DBParameters4;
import com.dalvevo.nfctaskediter.db.DBParametersMM;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualEntry;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSettings2;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DbJsonUtil {
	/**
	 * Produces a one-element array of the form
	 * [{"_uid":..,"_content":..,"_date":..,"_action":n,"_type":n}] for jsonToDb1List. The date
	 * text goes out exactly as getDate returns it, so it must parse with the reader's pattern or
	 * reading stops at that element. With org.json, putting a null value removes the key, and the
	 * reader's getString then fails on it.
	 */
	public static String db1ToJson(DBParameters1 dbp1) {
		String mStrJson = null;
		try {
			JSONArray mJsonArray = new JSONArray();
			String uid = dbp1.getUID();
			String content = dbp1.getContent();
			String date = dbp1.getDate();
			int action = dbp1.getAction();
			int type = dbp1.getType();
			JSONObject mJsonObject = new JSONObject();
			mJsonObject.put("_uid", uid);
			mJsonObject.put("_content", content);
			mJsonObject.put("_date", date);
			mJsonObject.put("_action", action);
			mJsonObject.put("_type", type);
			mJsonArray.put(mJsonObject);
			mStrJson = mJsonArray.toString();
		} catch (JSONException ex) {

		}
		return mStrJson;
	}

	/**
	 * Same layout as db1ToJson plus _ctname, which jsonToDb2List requires on read.
	 */
	public static String db2ToJson(DBParameters2 dbp2) {
		String mStrJson = null;
		try {
			JSONArray mJsonArray = new JSONArray();
			String uid = dbp2.getUID();
			String content = dbp2.getContent();
			String date = dbp2.getDate();
			int action = dbp2.getAction();
			int type = dbp2.getType();
			String cfname = dbp2.getCtName();
			JSONObject mJsonObject = new JSONObject();
			mJsonObject.put("_uid", uid);
			mJsonObject.put("_content", content);
			mJsonObject.put("_date", date);
			mJsonObject.put("_action", action);
			mJsonObject.put("_type", type);
			mJsonObject.put("_ctname", cfname);
			mJsonArray.put(mJsonObject);
			mStrJson = mJsonArray.toString();
		} catch (JSONException ex) {

		}
		return mStrJson;
	}

	/**
	 * Adds a numeric _id ahead of the db2 fields; jsonToDb4List reads _id with getInt, so it has
	 * to stay a number.
	 */
	public static String db4ToJson(DBParameters4 dbp4) {
		String mStrJson = null;
		try {
			JSONArray mJsonArray = new JSONArray();
			int id = dbp4.getID();
			String uid = dbp4.getUID();
			String content = dbp4.getContent();
			String date = dbp4.getDate();
			int action = dbp4.getAction();
			int type = dbp4.getType();
			String cfname = dbp4.getCtName();
			JSONObject mJsonObject = new JSONObject();
			mJsonObject.put("_id", id);
			mJsonObject.put("_uid", uid);
			mJsonObject.put("_content", content);
			mJsonObject.put("_date", date);
			mJsonObject.put("_action", action);
			mJsonObject.put("_type", type);
			mJsonObject.put("_ctname", cfname);
			mJsonArray.put(mJsonObject);
			mStrJson = mJsonArray.toString();
		} catch (JSONException ex) {

		}
		return mStrJson;
	}

	/**
	 * Writes _title and _mm_switch alongside id, uid, content, date, action and type; the reader
	 * takes _id and _mm_switch as ints.
	 */
	public static String dbMMToJson(DBParametersMM dbw) {
		String mStrJson = null;
		try {
			JSONArray mJsonArray = new JSONArray();
			int id = dbw.getID();
			String uid = dbw.getUID();
			String content = dbw.getContent();
			String title = dbw.getTitle();
			String date = dbw.getDate();
			int action = dbw.getAction();
			int type = dbw.getType();
			int mmswitch = dbw.getMMSwitch();
			JSONObject mJsonObject = new JSONObject();
			mJsonObject.put("_id", id);
			mJsonObject.put("_uid", uid);
			mJsonObject.put("_content", content);
			mJsonObject.put("_title", title);
			mJsonObject.put("_date", date);
			mJsonObject.put("_action", action);
			mJsonObject.put("_type", type);
			mJsonObject.put("_mm_switch", mmswitch);
			mJsonArray.put(mJsonObject);
			mStrJson = mJsonArray.toString();
		} catch (JSONException ex) {

		}
		return mStrJson;
	}

	/**
	 * Unlike contextualListToJsonArray, this wraps the entry array in an object under
	 * TaskEditerDB, giving {"TaskEditerDB":[{"KEY_TYPE":3,"KEY_DATA":"x"}]}, the shape
	 * jsonToContextualList expects. Each element must be a ContextualEntry, because a
	 * ClassCastException is not caught here and reaches the caller.
	 */
	public static String contextualListToJson(List mContextualList) {
		String mStrJson = null;
		try {

			JSONArray mJsonArray = new JSONArray();
			JSONObject mJsonEntry = new JSONObject();
			String mData;
			int mType;
			int mSize = mContextualList.size();
			for (int i = 0; i < mSize; i++) {
				ContextualEntry ce = (ContextualEntry) mContextualList.get(i);
				mData = ce.getData();
				mType = ce.getType();
				JSONObject mJsonChild = new JSONObject();
				mJsonChild.put("KEY_TYPE", mType);
				mJsonChild.put("KEY_DATA", mData);
				mJsonArray.put(mJsonChild);
			}
			mJsonEntry.put("TaskEditerDB", mJsonArray);
			mStrJson = mJsonEntry.toString();
		} catch (JSONException ex) {
		}
		return mStrJson;
	}

	/**
	 * Reads the TaskEditerDB wrapper. getString turns the nested array back into text, which is
	 * then parsed again as an array. KEY_TYPE was written as a number, but getString returns it as
	 * text, so parseInt restores it: 3 becomes "3" and then 3 again. Null or malformed input ends
	 * in the catch and yields an empty list.
	 */
	public static ArrayList jsonToContextualList(String json) {
		ArrayList mContextualList = new ArrayList();

		try {
			JSONObject mJsonEntry = new JSONObject(json);
			// isNull is true both for a missing key and for an explicit JSON null, and either case
			// gives an empty list.
			if (!mJsonEntry.isNull("TaskEditerDB")) {
				String mJsonArray = mJsonEntry.getString("TaskEditerDB");
				JSONArray aS = new JSONArray(mJsonArray);

				int mSize = aS.length();
				for (int i = 0; i < mSize; i++) {
					JSONObject mJsonChild = aS.getJSONObject(i);
					String type = mJsonChild.getString("KEY_TYPE");
					String data = mJsonChild.getString("KEY_DATA");
					ContextualEntry ce = new ContextualEntry();
					ce.setData(data);
					ce.setType(Integer.parseInt(type));
					mContextualList.add(ce);
				}
			}
		} catch (Exception ex) {
		}
		return mContextualList;
	}

	/**
	 * Bare-array form of contextualListToJson, read back by jsonArrayToContextualList; an empty
	 * list gives "[]".
	 */
	public static String contextualListToJsonArray(ArrayList mContextualList) {
		String mStrJson = null;
		try {
			JSONArray mJsonArray = new JSONArray();
			String mData;
			int mType;
			int mSize = mContextualList.size();
			for (int i = 0; i < mSize; i++) {
				ContextualEntry ce = (ContextualEntry) mContextualList.get(i);
				mData = ce.getData();
				mType = ce.getType();
				JSONObject mJsonChild = new JSONObject();
				mJsonChild.put("KEY_TYPE", mType);
				mJsonChild.put("KEY_DATA", mData);
				mJsonArray.put(mJsonChild);
			}
			mStrJson = mJsonArray.toString();
		} catch (JSONException e) {
		}
		return mStrJson;
	}

	/**
	 * Parses the bare array form. A non-numeric KEY_TYPE throws NumberFormatException, which is
	 * caught, so the list keeps only the entries before it.
	 */
	public static ArrayList jsonArrayToContextualList(String json) {
		ArrayList mContextualList = new ArrayList();
		try {
			JSONArray aS = new JSONArray(json);
			int mSize = aS.length();
			for (int i = 0; i < mSize; i++) {
				JSONObject mJsonChild = aS.getJSONObject(i);
				String type = mJsonChild.getString("KEY_TYPE");
				String data = mJsonChild.getString("KEY_DATA");
				ContextualEntry ce = new ContextualEntry();
				ce.setData(data);
				ce.setType(Integer.parseInt(type));
				mContextualList.add(ce);
			}
		} catch (Exception ex) {
		}
		return mContextualList;
	}

	/**
	 * Delegates wholly to jsonArrayToContextualList, so the result holds ContextualEntry objects.
	 */
	public static ArrayList jsonToBrightnessList(String json) {
		return jsonArrayToContextualList(json);
	}

	/**
	 * Each ContextualSettings2 becomes {"KEY_TYPE":t,"KEY_DATA1":name,"KEY_DATA2":value}, the
	 * layout jsonToSettingsList reads.
	 */
	public static String settingsListToJson(List mContextualList) {
		String mStrJson = null;
		try {
			JSONArray mJsonArray = new JSONArray();
			String name;
			String value;
			int type;
			int mSize = mContextualList.size();
			for (int i = 0; i < mSize; i++) {
				ContextualSettings2 ce = (ContextualSettings2) mContextualList
						.get(i);
				name = ce.getName();
				value = ce.getValue();
				type = ce.getType();
				JSONObject mJsonChild = new JSONObject();
				mJsonChild.put("KEY_TYPE", type);
				mJsonChild.put("KEY_DATA1", name);
				mJsonChild.put("KEY_DATA2", value);
				mJsonArray.put(mJsonChild);
			}
			mStrJson = mJsonArray.toString();
		} catch (JSONException e) {
		}
		return mStrJson;
	}

	/**
	 * Delegates to settingsListToJson, so every element must be a ContextualSettings2.
	 */
	public static String listToJson(List mContextualList) {
		return settingsListToJson(mContextualList);
	}

	/**
	 * KEY_TYPE carries the action flag. Label, subtitle and description go to KEY_DATA1 through
	 * KEY_DATA3 in that order, as jsonToQuickStartList expects.
	 */
	public static String quickStartListToJson(List mQuickStartList) {
		String mStrJson = null;
		try {
			JSONArray mJsonArray = new JSONArray();
			String makingTitle;
			String makingHints;
			String makingDesc;
			int mActionFlag;
			int mSize = mQuickStartList.size();
			for (int i = 0; i < mSize; i++) {
				QuickStartItem ce = (QuickStartItem) mQuickStartList.get(i);
				makingTitle = ce.getLabel();
				makingHints = ce.getSubtitle();
				makingDesc = ce.getDescription();
				mActionFlag = ce.getActionFlag();
				JSONObject mJsonChild = new JSONObject();
				mJsonChild.put("KEY_TYPE", mActionFlag);
				mJsonChild.put("KEY_DATA1", makingTitle);
				mJsonChild.put("KEY_DATA2", makingHints);
				mJsonChild.put("KEY_DATA3", makingDesc);
				mJsonArray.put(mJsonChild);
			}
			mStrJson = mJsonArray.toString();

		} catch (JSONException e) {
		}

		return mStrJson;
	}

	/**
	 * Builds a new SimpleDateFormat for each element, so no formatter object is shared across
	 * elements or calls, and parses with the device default time zone. _type and _action were
	 * written as ints and are read as text for parseInt. A ParseException or a missing key ends
	 * the loop, and the partial list is returned.
	 */
	@SuppressLint("SimpleDateFormat")
	public static ArrayList jsonToDb1List(String json) {
		ArrayList mDbMakingList = new ArrayList();
		try {
			JSONArray aS = new JSONArray(json);
			int mSize = aS.length();
			for (int i = 0; i < mSize; i++) {
				JSONObject mJsonChild = aS.getJSONObject(i);
				String uid = mJsonChild.getString("_uid");
				String content = mJsonChild.getString("_content");
				String date = mJsonChild.getString("_date");
				String type = mJsonChild.getString("_type");
				String action = mJsonChild.getString("_action");
				DBParameters1 dbp1 = new DBParameters1();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				dbp1.setUID(uid);
				dbp1.setDate(sdf.parse(date));
				dbp1.setContent(content);
				dbp1.setType(Integer.parseInt(type));
				dbp1.setAction(Integer.parseInt(action));
				mDbMakingList.add(dbp1);
			}
		} catch (Exception ex) {
		}
		return mDbMakingList;
	}

	/**
	 * Same as jsonToDb1List but also requires _ctname; an element is added only after every key
	 * has been read and parsed.
	 */
	@SuppressLint("SimpleDateFormat")
	public static ArrayList jsonToDb2List(String json) {
		ArrayList mDbMakingList = new ArrayList();
		try {
			JSONArray aS = new JSONArray(json);
			int mSize = aS.length();
			for (int i = 0; i < mSize; i++) {
				JSONObject mJsonChild = aS.getJSONObject(i);
				String uid = mJsonChild.getString("_uid");
				String content = mJsonChild.getString("_content");
				String date = mJsonChild.getString("_date");
				String type = mJsonChild.getString("_type");
				String action = mJsonChild.getString("_action");
				String cname = mJsonChild.getString("_ctname");
				DBParameters2 dbp2 = new DBParameters2();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				dbp2.setUID(uid);
				dbp2.setDate(sdf.parse(date));
				dbp2.setContent(content);
				dbp2.setType(Integer.parseInt(type));
				dbp2.setAction(Integer.parseInt(action));
				dbp2.setCtName(cname);
				mDbMakingList.add(dbp2);
			}
		} catch (Exception ex) {
		}
		return mDbMakingList;
	}

	/**
	 * Reads _id with getInt instead of getString; all other keys follow jsonToDb2List.
	 */
	@SuppressLint("SimpleDateFormat")
	public static ArrayList jsonToDb4List(String json) {
		ArrayList mDbMakingList = new ArrayList();
		try {
			JSONArray aS = new JSONArray(json);
			int mSize = aS.length();
			for (int i = 0; i < mSize; i++) {
				JSONObject mJsonChild = aS.getJSONObject(i);
				int id = mJsonChild.getInt("_id");
				String uid = mJsonChild.getString("_uid");
				String content = mJsonChild.getString("_content");
				String date = mJsonChild.getString("_date");
				String type = mJsonChild.getString("_type");
				String action = mJsonChild.getString("_action");
				String cname = mJsonChild.getString("_ctname");
				DBParameters4 dbp4 = new DBParameters4();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				dbp4.setID(id);
				dbp4.setUID(uid);
				dbp4.setDate(sdf.parse(date));
				dbp4.setContent(content);
				dbp4.setType(Integer.parseInt(type));
				dbp4.setAction(Integer.parseInt(action));
				dbp4.setCtName(cname);
				mDbMakingList.add(dbp4);
			}
		} catch (Exception ex) {
		}
		return mDbMakingList;
	}

	/**
	 * Inverse of settingsListToJson. A missing KEY_DATA2, for example from a null value dropped at
	 * write time, stops parsing at that element.
	 */
	public static ArrayList jsonToSettingsList(String json) {
		ArrayList mContextualList = new ArrayList();
		try {
			JSONArray aS = new JSONArray(json);
			int mSize = aS.length();
			for (int i = 0; i < mSize; i++) {
				JSONObject mJsonChild = aS.getJSONObject(i);
				String type = mJsonChild.getString("KEY_TYPE");
				String name = mJsonChild.getString("KEY_DATA1");
				String value = mJsonChild.getString("KEY_DATA2");
				ContextualSettings2 ce = new ContextualSettings2();
				ce.setName(name);
				ce.setValue(value);
				ce.setType(Integer.parseInt(type));
				mContextualList.add(ce);
			}
		} catch (Exception ex) {
		}
		return mContextualList;
	}

	/**
	 * Inverse of quickStartListToJson: KEY_TYPE becomes the action flag, and KEY_DATA1 to
	 * KEY_DATA3 become label, subtitle and description. All four keys must be present, so an item
	 * written with a null description ends the list there.
	 */
	public static ArrayList jsonToQuickStartList(String json) {
		ArrayList mQuickStartList = new ArrayList();
		try {
			JSONArray aS = new JSONArray(json);
			int mSize = aS.length();
			for (int i = 0; i < mSize; i++) {
				JSONObject mJsonChild = aS.getJSONObject(i);
				String mActionFlag = mJsonChild.getString("KEY_TYPE");
				String makingTitle = mJsonChild.getString("KEY_DATA1");
				String makingHints = mJsonChild.getString("KEY_DATA2");
				String makingDesc = mJsonChild.getString("KEY_DATA3");
				QuickStartItem entry = new QuickStartItem();
				entry.setLabel(makingTitle);
				entry.setSubtitle(makingHints);
				entry.setDescription(makingDesc);
				entry.setActionFlag(Integer.parseInt(mActionFlag));
				mQuickStartList.add(entry);
			}
		} catch (Exception ex) {
		}
		return mQuickStartList;
	}

	/**
	 * Reads both _id and _mm_switch with getInt and the rest as text. The date must match
	 * yyyy-MM-dd HH:mm:ss like the other record parsers.
	 */
	@SuppressLint("SimpleDateFormat")
	public static ArrayList jsonToDbMMList(String json) {
		ArrayList mDbMakingList = new ArrayList();
		try {
			JSONArray aS = new JSONArray(json);
			int mSize = aS.length();
			for (int i = 0; i < mSize; i++) {
				JSONObject mJsonChild = aS.getJSONObject(i);
				int id = mJsonChild.getInt("_id");
				String uid = mJsonChild.getString("_uid");
				String content = mJsonChild.getString("_content");
				String date = mJsonChild.getString("_date");
				String type = mJsonChild.getString("_type");
				String action = mJsonChild.getString("_action");
				String title = mJsonChild.getString("_title");
				int MMSwitch = mJsonChild.getInt("_mm_switch");
				DBParametersMM dbp = new DBParametersMM();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				dbp.setID(id);
				dbp.setUID(uid);
				dbp.setDate(sdf.parse(date));
				dbp.setContent(content);
				dbp.setTitle(title);
				dbp.setType(Integer.parseInt(type));
				dbp.setAction(Integer.parseInt(action));
				dbp.setMMSwitch(MMSwitch);
				mDbMakingList.add(dbp);
			}
		} catch (Exception ex) {
		}
		return mDbMakingList;
	}

}
