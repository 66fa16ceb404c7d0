/*
 * Turns an AlarmProfile into a short display string and into a JSON string of typed entries.
 * describe joins the time and repeat values with one space. buildProfileJson builds one
 * ContextualEntry for each enabled option, typed 1 to 5 in a fixed order, and passes the list to
 * DbJsonUtil for serialisation.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.content.Context;

import java.util.ArrayList;

import com.dalvevo.nfctaskediter.editor.contextual.ContextualEntry;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import daldenex.android.lib.log.LogUtil;

//闹钟配置的显示文本和JSON转换
public class AlarmProfileText 
{
	/**
	 * Log prefix built from the simple class name, giving "[AlarmProfileText]".
	 */
	private static final String TAG = "[" + AlarmProfileText.class.getSimpleName() + "]";
	
	//人性化的显示信息
	public static String describe(Context context, AlarmProfile mAlProfile)
	{
		String strTemp = "";
			
		//设置   显示的格式的结果
		strTemp =  mAlProfile.getTime() + " "  + mAlProfile.getRepeat() ;

		return strTemp;
	}
	
	public static String buildProfileJson(Context context, AlarmProfile mAlProfile)
	{
		// Entries are appended in the order the flags are checked, so the list is sorted by type;
		// with only time and note enabled it holds types 1 and 5.
		ArrayList<ContextualEntry> listContextualEntry = new ArrayList<ContextualEntry>();
	
		String strTemp = "";
			
		//设置   显示的格式的数据  结果
		if(mAlProfile.isTimeEnabled())
		{
			// Each enabled flag adds a new entry, and its type number tells which profile value
			// the data field holds.
			ContextualEntry conEntry = new ContextualEntry();
			conEntry.setType(1);
			conEntry.setData(mAlProfile.getTime());
			listContextualEntry.add(conEntry);
			LogUtil.debug("demo/nfc", TAG + "is1Check,type=" + conEntry.getType() + ",data=" + conEntry.getData());
		}
		if(mAlProfile.isRepeatEnabled())
		{
			ContextualEntry conEntry = new ContextualEntry();
			conEntry.setType(2);
			conEntry.setData(mAlProfile.getLabel());
			listContextualEntry.add(conEntry);
			LogUtil.debug("demo/nfc", TAG + "is2Check,type=" + conEntry.getType() + ",data=" + conEntry.getData());
		}
		if(mAlProfile.isRingEnabled())
		{
			ContextualEntry conEntry = new ContextualEntry();
			conEntry.setType(3);
			conEntry.setData(mAlProfile.getRingtoneUri());
			listContextualEntry.add(conEntry);
			LogUtil.debug("demo/nfc", TAG + "is3Check,type=" + conEntry.getType() + ",data=" + conEntry.getData());
		}
		if(mAlProfile.isLabelEnabled())
		{
			ContextualEntry conEntry = new ContextualEntry();
			conEntry.setType(4);
			conEntry.setData(mAlProfile.getRingtoneName());
			listContextualEntry.add(conEntry);
			LogUtil.debug("demo/nfc", TAG + "is4Check,type=" + conEntry.getType() + ",data=" + conEntry.getData());
		}
		if(mAlProfile.isNoteEnabled())
		{
			ContextualEntry conEntry = new ContextualEntry();
			conEntry.setType(5);
			conEntry.setData(mAlProfile.getNote());
			listContextualEntry.add(conEntry);
			LogUtil.debug("demo/nfc", TAG + "is5Check,type=" + conEntry.getType() + ",data=" + conEntry.getData());
		}
		
		
		//确认所有的元素进行ＪＳＯＮ转化
		strTemp = DbJsonUtil.contextualListToJson(listContextualEntry);
		LogUtil.info("demo/nfc", TAG + "====alProfile,all, jsonString=" + strTemp);
		// If no option is enabled, the converter gets an empty list, and the result depends on
		// DbJsonUtil.
		return strTemp;
	}
}
