/*
 * Notebook list screen that shows the memos stored for one NFC uid and hosts a floating add
 * button. onCreate reads the lk_from extra to pick the uid, AppConfig.altKey for ReadActivity or
 * AppConfig.key for NotebookActivity, along with a per-uid preferences file, then builds the list.
 * Each onResume adds the floating window again, rebinds its click listener and reloads rows;
 * onPause and Back remove the window, and isAdded guards the remove. Rows come from the shared
 * DbHelper as DBParametersMM objects, each turned into JSON under the mm_content_all key. Adapter
 * callbacks open the content or delete screens.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParametersMM;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.db.SQLiteHelperOrm;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.j256.ormlite.dao.Dao;
import com.obnonix.nail.R;
import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class NoteBookListActivity extends Activity implements NoteBookListListener
{
	/**
	 * Log prefix "[NoteBookListActivity]", built from the simple class name and also used by
	 * NoteBookAddClickListener.
	 */
	final static String TAG_ASSIST = "[" + NoteBookListActivity.class.getSimpleName() + "]";
	
	private Context mContext = null;
	/**
	 * True while floatView is attached to the window manager; every removeView is checked against
	 * it, so one add is matched by at most one remove.
	 */
	private boolean isAdded = false;
	
	/**
	 * Per-uid preferences named uid + "EditMMOCSetActivityUidSave"; its switch_open int decides
	 * whether any rows load. It stays null when lk_from names neither known source.
	 */
	private SharedPreferences sp;
	
	private ImageView mBackImageView;
	
	private ListView mListView;
	private NoteBookListAdapter mAdapter;
	/**
	 * Static row list handed to the adapter; each element is a map with one mm_content_all entry
	 * holding a memo as JSON. updateListView refills this object in place.
	 */
	static ArrayList mData = null;
	
	private WindowManager wm;  
	/**
	 * Rebuilt on every initFloatWindow call.
	 */
	private static WindowManager.LayoutParams wmParams;
	
	private View    floatView;
	private ImageView floaImageView;
	
	private SQLiteHelperOrm mHelperOrm = null;
	/**
	 * Static DB helper, created in init only if no instance exists yet, and queried for rows by
	 * uid.
	 */
	public static DbHelper dbHelperMM;
	private Dao dao_dbmm = null;
	private List listDao_dbmm = new ArrayList();
	private int length_dbmm = 0;
	
	/**
	 * Set in init: true when the screen was opened from ReadActivity.
	 */
	private boolean mFromReadNfc = false;
	/** nfc UID值，根据Uid存储不同的备忘录  */
	private String  mUidString = null;
	
	/**
	 * Loads rows through getDataFromDB and binds a new adapter to the list view. mData can be null
	 * here, when sp is null or switch_open is 0, and is passed to the adapter as it is.
	 */
	private void initAdaper()
	{
		mData = new ArrayList();
		mData = getDataFromDB();
		
		if (mData != null) 
		{
			LogUtil.info("devtag/nfc", TAG_ASSIST + "mData.size=" + mData.size());
		}
		
		// The activity is handed to the adapter as its third argument; it implements
		// NoteBookListListener.
		mAdapter = new NoteBookListAdapter(mData, mContext, this);
		mListView.setAdapter(mAdapter);
	}
	
	/**
	 * The order matters: initUI finds mListView before initAdaper sets the adapter on it, and
	 * initFloatUI inflates the button that onResume later adds as a window.
	 */
	private void init()
	{		
		mContext = this;
		Intent preIntent = getIntent();
		String lk_from = preIntent.getStringExtra("lk_from");
		LogUtil.info("devtag/nfc", TAG_ASSIST + "lk_str_rfom=" + lk_from);
		if (lk_from != null) 
		{
			if (lk_from.equals("ReadActivity")) 
			{
				// For example, an altKey of "A1" selects the preferences file
				// "A1EditMMOCSetActivityUidSave".
				sp = mContext.getSharedPreferences((AppConfig.altKey + "EditMMOCSetActivityUidSave"), MODE_PRIVATE);
				mFromReadNfc = true;
				mUidString = AppConfig.altKey;
			}
			else if (lk_from.equals("NotebookActivity")) 
			{
				sp = mContext.getSharedPreferences((AppConfig.key + "EditMMOCSetActivityUidSave"), MODE_PRIVATE);
				mFromReadNfc = false;
				mUidString = AppConfig.key;
			}
			if (dbHelperMM == null) 
			{
				dbHelperMM = new DbHelper();
			}
			
			initUI();
			
			initAdaper();
		
			initFloatUI();
		}
	}

	/**
	 * Inflates float_confirm and puts the plus-confirm selector on its image. Any exception is
	 * caught and dropped, which leaves floatView or floaImageView unset.
	 */
	private void initFloatUI()
	{
		try
		{
			floatView = LayoutInflater.from(NoteBookListActivity.this).inflate(R.layout.float_confirm, null);
			floaImageView = (ImageView) floatView.findViewById(R.id.fc_iv);
			floaImageView.setImageResource(R.drawable.selector_cm_confirm_plus);
		}
		catch (Exception e)
		{
			
		}
	}
	
	private void initUI()
	{
		mBackImageView = (ImageView) findViewById(R.id.aemml_iv_back);
		// The back icon is routed to NoteBookBackClickListener; setDivider(null) removes the lines
		// between rows.
		mBackImageView.setOnClickListener(new NoteBookBackClickListener(this));
		
		mListView = (ListView) findViewById(R.id.aemml_listview);
		mListView.setDivider(null);
	}
	
	/**
	 * Gives the list focus and installs NoteBookItemClickListener for row taps.
	 */
	private void listviewListener()
	{
		LogUtil.info("devtag/nfc", TAG_ASSIST + "listviewListener into");
		mListView.requestFocus();
		mListView.setOnItemClickListener(new NoteBookItemClickListener(this));
	}
	
	/**
	 * Adds floatView through this activity's WindowManager and sets isAdded; because onPause
	 * removes the view, the next onResume can add the same view again.
	 */
	private void initFloatWindow()
	{
		wm	       = getWindowManager(); 
		//设置window type  
		wmParams   = new LayoutParams();  
		wmParams.type = LayoutParams.TYPE_APPLICATION; 
		//设置图片格式，效果为背景透明  
		wmParams.format = PixelFormat.RGBA_8888; 
		//设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）  
		wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
		//调整悬浮窗口至右下角 
		wmParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        
		// 设置x、y初始值，相对于gravity  
        wmParams.x = 20;  
        // With BOTTOM|RIGHT gravity these are offsets in pixels from the right and bottom edges,
        // so the button sits 20 px in from that corner.
        wmParams.y = 20;
        
        //设置悬浮窗口长宽数据  
        wmParams.width = LayoutParams.WRAP_CONTENT;  
        wmParams.height = LayoutParams.WRAP_CONTENT;
        wm.addView(floatView, wmParams);
        isAdded = true;
	}
	
	/**
	 * Runs on every resume; each call puts a new NoteBookAddClickListener in place of the previous
	 * one.
	 */
	private void setOnListener()
	{	
		floaImageView.setOnClickListener(new NoteBookAddClickListener(this));
	}
	
	/**
	 * 按back时移除悬浮窗口并退出
	 */
	@Override
	public void onBackPressed()
	{
		LogUtil.info("devtag/nfc", TAG_ASSIST + "into onBackPressed");
		
		try 
		{
			// Skips the remove when onPause has already taken the view off.
			if (isAdded)
			{
				wm.removeView(floatView);//删除悬浮窗口
				isAdded = false;
			}
			finish();
		} 
		catch (Exception e) 
		{
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The layout must be set before init, because initUI looks up views in it.
		setContentView(R.layout.activity_edit_mm_list);
		LogUtil.info("devtag/nfc", TAG_ASSIST + "into onCreate");
		init();
	}
	
	/**
	 * Closes the ORM helper that getHelper fetched lazily and nulls it, so a later getHelper would
	 * fetch it again.
	 */
	@Override
    protected void onDestroy()
    {    
		super.onDestroy();
		LogUtil.info("devtag/nfc", TAG_ASSIST + "into onDestroy");
		
		if (mHelperOrm != null) 
		{
			mHelperOrm.close();
			mHelperOrm = null;
		}
    }

	/**
	 * Opens the content screen with mm_from set to this screen and the row's title and content as
	 * extras.
	 */
	@Override
	public void onINoteBookListContent(int pos, String titleString, String contentString)
	{
		LogUtil.info("devtag/nfc", TAG_ASSIST + "into " + "setOnClickListener");
		

		ActivityUtil.startActivity(NoteBookListActivity.this, EditMMContentActivity.class, true, new BasicNameValuePair("mm_from", "NoteBookListActivity"), 
																								new BasicNameValuePair("mm_from_title", titleString),
																								new BasicNameValuePair("mm_from_content", contentString));
	}


	/**
	 * Opens the delete screen and passes only the row title, as mm_title.
	 */
	@Override
	public void onINoteBookListDel(int pos, String titleString)
	{
		LogUtil.info("devtag/nfc", TAG_ASSIST + "into " + "setOnClickListener");

		ActivityUtil.startActivity(NoteBookListActivity.this, EditMMDelActivity.class, true, new BasicNameValuePair("mm_from", "NoteBookListActivity"), 
																							new BasicNameValuePair("mm_title", titleString));
	}
	
    /**
     * 暂停时禁用并移除悬浮窗口
     */
	@Override
	protected void onPause()
	{
		LogUtil.info("devtag/nfc", TAG_ASSIST + "into onPause");
		super.onPause();
		
		// The button is made non-clickable and non-focusable before removal; onResume turns both
		// back on.
		floaImageView.setClickable(false);
		floaImageView.setFocusable(false);
		if (isAdded) 
		{
			wm.removeView(floatView);
			isAdded = false;
		}
	}
	
	/**
	 * 重新进入时添加悬浮窗口并刷新列表
	 */
	@Override
    protected void onResume()
	{
		LogUtil.info("devtag/nfc", TAG_ASSIST + "into onResume");
		super.onResume();
		
		floaImageView.setClickable(true);
		floaImageView.setFocusable(true);
		
		initFloatWindow();
		setOnListener();
		
		updateListView();
	}
	
	/**
	 * Reloads the rows for mUidString into mData in place and hands mData to the adapter. It
	 * returns early when switch_open is 0, which is also the default when the key is missing, and
	 * the current rows stay on screen; with a null sp the check is skipped. A null query result
	 * also leaves the list unchanged. Example: two matching rows give an mData of two maps, each
	 * mapping mm_content_all to one row's JSON.
	 */
	public void updateListView()
	{
		LogUtil.info("devtag/nfc", TAG_ASSIST + "updateListView into...");
		
		if (sp != null) 
		{
			int b_switch_open = sp.getInt("switch_open", 0);
			LogUtil.debug("devtag/nfc", TAG_ASSIST + "updateListView b_switch_open=" + b_switch_open);
			if (b_switch_open == 0) 
			{
				return;
			}
		}
		
		ArrayList tmp_data = new ArrayList();
		Map<String, String> mMap;
		List tmp_list_dbmm = getDataFromDBMM1();
		if (tmp_list_dbmm != null) 
		{
			for (Iterator iterator = tmp_list_dbmm.iterator(); iterator.hasNext();) 
			{
				DBParametersMM object = (DBParametersMM) iterator.next();
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "updateListView type=" + object.getType());
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "updateListView action=" + object.getAction());
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "updateListView content=" + object.getContent());
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "updateListView date=" + object.getDate());
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "updateListView switch=" + object.getMMSwitch());
				
				mMap = new HashMap<String, String>();
				mMap.put("mm_content_all", DbJsonUtil.dbMMToJson(object));
				tmp_data.add(mMap);
			}
			// A non-empty list is cleared and refilled so the same static object stays in use; a
			// null or empty list is replaced with a fresh one.
			if ((mData != null) && (!mData.isEmpty())) 
			{
				mData.clear();
			}
			else
			{
				mData = new ArrayList();
			}
			mData.addAll(tmp_data);
			
			mAdapter.setData(mData);
		}
	}
	
	
	/**
	 * Returns the rows whose _uid equals mUidString, or null when sp is null, switch_open is 0 or
	 * the DAO lookup returns null. A SQLException from the DAO lookup is ignored and the query
	 * still runs. The result is also kept in listDao_dbmm, and its size in length_dbmm.
	 */
	private List getDataFromDBMM1()
	{
		if (sp == null) 
		{
			return null;
		}
		if (sp != null) 
		{
			int b_switch_open = sp.getInt("switch_open", 0);
			LogUtil.debug("devtag/nfc", TAG_ASSIST + "b_switch_open=" + b_switch_open);
			if (b_switch_open == 0) 
			{
				return null;
			}
		}
		
		try 
		{
			dao_dbmm = getHelper().getSimpleDataDaoMM();
			if (dao_dbmm == null) 
			{
				return null;
			}
		} 
		catch (SQLException e) 
		{
		}
		
		listDao_dbmm = dbHelperMM.queryForEq(DBParametersMM.class, "_uid", mUidString);
		if (listDao_dbmm != null)
		{
			for (Iterator iterator = listDao_dbmm.iterator(); iterator.hasNext();) 
			{
				DBParametersMM mDBParametersMM = (DBParametersMM) iterator.next();
				if (!mDBParametersMM.getUID().equals(mUidString)) 
				{
				}
			}
			length_dbmm = listDao_dbmm.size();
			LogUtil.debug("devtag/nfc", TAG_ASSIST + "length_dbmm=" + length_dbmm);
		}
		
		return listDao_dbmm;
	}
	
	private List getDataFromDBMM2()
	{
		listDao_dbmm = dbHelperMM.queryForAll(DBParametersMM.class);
		if (listDao_dbmm != null) 
		{
			int size = listDao_dbmm.size();
			LogUtil.debug("devtag/nfc", TAG_ASSIST + "getDataFromDBMM1,listDao_dbmm.size()=" + size);
			for (int i = 0; i < size; i++) 
			{
				DBParametersMM mDBParametersMM = (DBParametersMM)listDao_dbmm.get(i);
				if (!mDBParametersMM._uid.equalsIgnoreCase(mUidString)) 
				{
					listDao_dbmm.remove(i);
				}
			}
			length_dbmm = listDao_dbmm.size();
			LogUtil.debug("devtag/nfc", TAG_ASSIST + "length_dbmm=" + length_dbmm);
			return listDao_dbmm;
		}
		
		return null;
	}
	
	/**
	 * Does the same row-to-map conversion as updateListView but returns a new list, or null when
	 * getDataFromDBMM1 returns null; initAdaper calls it.
	 */
	private ArrayList getDataFromDB()
	{
		ArrayList tmp_data = new ArrayList();
		Map<String, String> mMap;
		
		List tmp_list_dbmm = getDataFromDBMM1();
		if (tmp_list_dbmm != null) 
		{
			for (Iterator iterator = tmp_list_dbmm.iterator(); iterator.hasNext();) 
			{
				DBParametersMM object = (DBParametersMM) iterator.next();
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "getDataFromDB type=" + object.getType());
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "getDataFromDB action=" + object.getAction());
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "getDataFromDB content=" + object.getContent());
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "getDataFromDB date=" + object.getDate());
				LogUtil.verbose("devtag/nfc", TAG_ASSIST + "getDataFromDB switch=" + object.getMMSwitch());
				
				mMap = new HashMap<String, String>();
				mMap.put("mm_content_all", DbJsonUtil.dbMMToJson(object));
				tmp_data.add(mMap);
			}
			return tmp_data;
		}
		
		return null;
	}
	
	/**
	 * Fetches the SQLiteHelperOrm for mContext on first use and caches it until onDestroy closes
	 * it.
	 */
	private SQLiteHelperOrm getHelper() 
	{
		if (mHelperOrm == null) 
		{
			mHelperOrm = SQLiteHelperOrm.getHelper(mContext);
		}
		return mHelperOrm;
	}
}
