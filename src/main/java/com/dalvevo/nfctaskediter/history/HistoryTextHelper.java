/*
 * Builds the text shown for history rows. The two name lookups query HistoryActivity's static
 * dbHelper4 and dbHelper2 on the "_id" or "_uid" column and return the ctName of the last matching
 * row, or null when there is none, so those helpers must be set up before either is called.
 * getActionLabel turns an action code from 0 to 9 into a localized prefix followed by a detail
 * drawn from the UID, decoded JSON, a file name or the raw content. The content argument of both
 * lookups is only written to the log.
 */
package com.dalvevo.nfctaskediter.history;

import android.content.Context;

import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DBParameters4;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSettings2;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import com.dalvevo.nfctaskediter.util.ContentUtil;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HistoryTextHelper 
{
    private static final String TAG_ASSIST = "[" + HistoryTextHelper.class.getSimpleName() + "]";
    
    
    public static String getCtNameById(Context activityContext, String ba_bah1, String ba_bah2)
	{
		String ctName = null;
		LogUtil.debug("jdoe/nfc",TAG_ASSIST + "id=" + ba_bah1);
		// The empty list is replaced at once by the query result, which may be null and is checked
		// below.
		List<DBParameters4> dbPara4List = new ArrayList<DBParameters4>();
		dbPara4List =  HistoryActivity.dbHelper4.queryForEq(DBParameters4.class, "_id", ba_bah1);
		if(dbPara4List != null)
		{
			LogUtil.debug("jdoe/nfc",TAG_ASSIST + "size=" + dbPara4List.size());
			// Each pass overwrites ctName, so when several rows share the id the last one wins; an
			// empty result leaves null.
			for (DBParameters4 d : dbPara4List) 
			{
				ctName = d.getCtName();
				LogUtil.warn("jdoe/nfc",TAG_ASSIST + "------------");
				LogUtil.debug("jdoe/nfc",TAG_ASSIST + "type=" + d.getType());
				LogUtil.debug("jdoe/nfc",TAG_ASSIST + "id=" + d.getID());
				LogUtil.debug("jdoe/nfc",TAG_ASSIST + "uid=" + d.getUID());
				LogUtil.debug("jdoe/nfc",TAG_ASSIST + "action=" + d.getAction());
				LogUtil.debug("jdoe/nfc",TAG_ASSIST + "content=" + ba_bah2);
				LogUtil.debug("jdoe/nfc",TAG_ASSIST + "date=" + d.getDate());
				LogUtil.debug("jdoe/nfc",TAG_ASSIST + "ctName=" + d.getCtName());
			}
		}
		
		return ctName;
		
	}
    
    /**
     * Works like getCtNameById but matches strUID against the _uid column of dbHelper2.
     */
    public static String getCtNameByUid(Context activityContext, String strUID, String ba_bah)
	{
		String ctName = null;		
		List<DBParameters2> dbPara2List = new ArrayList<DBParameters2>();
		dbPara2List =  HistoryActivity.dbHelper2.queryForEq(DBParameters2.class, "_uid", strUID);
		if(dbPara2List != null)
		{
			for (DBParameters2 d : dbPara2List) 
			{
				ctName = d.getCtName();
				LogUtil.warn("jdoe/nfc",TAG_ASSIST + "------------");
				LogUtil.info("jdoe/nfc",TAG_ASSIST + "type=" + d.getType());
				LogUtil.info("jdoe/nfc",TAG_ASSIST + "action=" + d.getAction());
				LogUtil.info("jdoe/nfc",TAG_ASSIST + "content=" + ba_bah);
				LogUtil.info("jdoe/nfc",TAG_ASSIST + "date=" + d.getDate());
				LogUtil.info("jdoe/nfc",TAG_ASSIST + "ctName=" + d.getCtName());
			}
		}
		return ctName;
		
	}
    
    /**
     * Codes outside 0 to 9 match no case and return null, which HistoryAdapter shows as a hidden
     * row.
     */
    public static String getActionLabel(Context activityContext, int bAction, String str1UID, String ba_bah)
    {
    	String actionLabeltoShow = null;
    	LogUtil.debug("jdoe/nfc",TAG_ASSIST + "action=" + bAction);
    	switch (bAction)
    	{
    		case 0://格式化
    			// Leading zeros are stripped from the UID before it is shown after the format
    			// label.
    			actionLabeltoShow = activityContext.getString(R.string.left_drawer_item_format) + ": " + ContentUtil.stripLeadingZeros(str1UID);						
    			break;
    		case 1:
    			String sname = null;
    			// The label of the last decoded item is shown; an empty list leaves sname null,
    			// and concatenation then prints the word null after the prefix.
    			List<QuickStartItem> listQs= DbJsonUtil.jsonToQuickStartList(ba_bah);
				for (int i = 0; i < listQs.size(); i++) 
				{
					QuickStartItem dbParameters = listQs.get(i);							
					sname=dbParameters.getLabel();
				}
    			actionLabeltoShow = activityContext.getString(R.string.edit_qs_name11) + ": "+ sname;
    			break;
    		case 2:
    			String sname21 = null;
    			List<QuickStartItem> listQs2= DbJsonUtil.jsonToQuickStartList(ba_bah);
				for (int i = 0; i < listQs2.size(); i++) 
				{
					QuickStartItem dbParameters = listQs2.get(i);
					dbParameters.getSubtitle();
					sname21=dbParameters.getDescription();
				}
	    		actionLabeltoShow = activityContext.getString(R.string.edit_qs_name21) + ": "+ sname21;
    			break;
    		case 3:
    			// Only the last path segment is shown; for example, a content of
    			// /sdcard/Music/song.mp3 gives the prefix, a colon and song.mp3.
    			File file31 = new File(ba_bah);
		        String mediaName31 = file31.getName();
		        LogUtil.debug("jdoe/nfc",TAG_ASSIST + "mediaName=" + mediaName31);
	    		actionLabeltoShow = activityContext.getString(R.string.edit_qs_name31) + ": "+ mediaName31;
    			break;
    		case 4:
	    		File file41 = new File(ba_bah);
	    		String mediaName41 = file41.getName();
		        LogUtil.debug("jdoe/nfc",TAG_ASSIST + "mediaName=" + mediaName41);
	    		actionLabeltoShow = activityContext.getString(R.string.edit_qs_name41) + ": "+ mediaName41;		
    			break;
    		case 5:
    			File file51 = new File(ba_bah);
		        String mediaName51 = file51.getName();
		        LogUtil.debug("jdoe/nfc",TAG_ASSIST + "mediaName=" + mediaName51);
	    		actionLabeltoShow = activityContext.getString(R.string.edit_qs_name51) + ": "+ mediaName51;	
    			break;   
    		case 6:
	    		// Cases 6, 7 and 9 show the stored content unchanged.
	    		actionLabeltoShow = activityContext.getString(R.string.edit_qs_name61) + ": "+ ba_bah;
    			break;
    		case 7:
	    		actionLabeltoShow = activityContext.getString(R.string.edit_qs_name71) + ": "+ ba_bah;   			
    			break;
    		case 8:
    			String sname81 = null;
    			// As in cases 1 and 2, the name of the last decoded setting is used.
    			List<ContextualSettings2> listAk = DbJsonUtil.jsonToSettingsList(ba_bah);
    			for (int i = 0; i < listAk.size(); i++)
				{
    				ContextualSettings2 dbParameters = listAk.get(i);
    				sname81=dbParameters.getName();
    				dbParameters.getValue();
				}				
				actionLabeltoShow = activityContext.getString(R.string.edit_qs_name81) + ": "+ sname81; 
    			break;
    		case 9:
	    		actionLabeltoShow = activityContext.getString(R.string.edit_qs_name91) + ": "+ ba_bah;
	    		break;
    	}
    	
    	return actionLabeltoShow;
    }
}
