/*
 * Shows a paged lock-settings screen whose pages change either by swiping the scroll layout or by
 * tapping a row of indicator views. The current page's indicator is disabled and its label
 * coloured green. One list shows the locked apps, read from database rows through an ORM DAO. The
 * other shows launcher activities whose packages are not locked, so the locked list must load
 * first to supply that package filter. The back key opens a tips screen while no lock password is
 * saved and otherwise finishes, and a static flag makes the screen run that back logic on its next
 * resume.
 */
package com.dalvevo.nfctaskediter.edit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.db.DBParameters3;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.db.SQLiteHelperOrm;
import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import com.dalvevo.nfctaskediter.lock.EditLkTipsShowActivity;
import com.dalvevo.nfctaskediter.lock.LockAppAdapter;
import com.dalvevo.nfctaskediter.lock.UnlockAppAdapter;
import com.dalvevo.nfctaskediter.ui.ImgBtnView;
import com.dalvevo.nfctaskediter.ui.LockScrollLayout;
import com.dalvevo.nfctaskediter.ui.ViewChangeListener;
import com.j256.ormlite.dao.Dao;
import com.obnonix.nail.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

public class LockActivity extends Activity implements View.OnClickListener, ViewChangeListener
{
    /**
     * Log prefix, giving "[LockActivity]" on every message from this class.
     */
    static final String TAG_ASSIST = "[" + LockActivity.class.getSimpleName() + "]";
    Context mContext = null;
    
    /**
     * Shared by all instances: onCreate resets it to false, and onResume runs the back-key logic
     * whenever other code has set it to true.
     */
    public static boolean isThisActCloseNeed = false;
    
    private ImageView mBackImageView;
    /* scroll */
    private LockScrollLayout mLockScrollLayout = null;
    /* pages */
    LinearLayout[] mImageViews;
    /**
     * Number of pages, taken from the scroll layout's child count; valid page positions run from 0
     * to mViewCount - 1.
     */
    private int mViewCount;
    /**
     * Index of the current page; its indicator is the one left disabled.
     */
    private int mCurSel;
    /* pages index */
    private LinearLayout linearLayout;
    /**
     * Page labels: setCurPoint colours the current one green and the other two black.
     */
    private TextView index1;
    private TextView index2;
    private TextView index3;
    /* pages listview */
    ListView listview1;
    ListView listview2;
    /* pages listview adapter */
    ArrayList mlistUnlockApp = null;
    ArrayList mlistlockApp = null;
    /**
     * Package names of the locked apps, rebuilt by each getDataFromDB3 call and passed to AppUtils
     * to exclude those packages from the unlocked list.
     */
    List mlistlockAppPkg = null;
    UnlockAppAdapter mUnLockAppAdapter = null;
    LockAppAdapter mLockAppAdapter = null;
    /**
     * Counts from the last loads: unlocked launcher entries here, locked database rows below.
     */
    int unlockapp_num = 0;
    int lockapp_num = 0;
    /* page item def */
    private ImgBtnView mLibImgBtnView1;
    private ImgBtnView mLibImgBtnView2;
    
    /**
     * Created in a field initializer, which runs while the activity is constructed on the main
     * thread, so messages sent from worker threads are handled on the UI thread.
     */
    Handler mHandler = new LockMessageHandler(LockActivity.this);
    
    /**
     * Static, so one DbHelper is shared by every instance; onCreate creates it only while it is
     * still null.
     */
    public static DbHelper dbHelper3 = null;
    @SuppressWarnings("rawtypes")
    private Dao dao_db3 = null;
    @SuppressWarnings("rawtypes")
    private List listDao_db3 = new ArrayList();
    /**
     * Created lazily by getHelper from mContext.
     */
    private SQLiteHelperOrm mHelperOrm = null;
    
    /*
     * various function method 
     */
    /**
     * check AppLockPasswdConfig is none, pls add passwd
     */
    private void checkPasswdNone()
    {
        // A missing password key yields the empty string, which counts as no password set.
        SharedPreferences mSharedPreferences = getSharedPreferences("AppLockPasswdConfig",
                MODE_PRIVATE);
        String mPass = mSharedPreferences.getString("password", "");
        if (mPass.isEmpty()) {
            LogUtil.debug("appdev/nfc", TAG_ASSIST + "is isEmpty");
            @SuppressWarnings("unchecked")
            Class<EditLkTipsShowActivity> c = EditLkTipsShowActivity.class;
            BasicNameValuePair btv = new BasicNameValuePair("lk_from", "LockActivity");
            ActivityUtil.startActivity(this, c, true, btv);
        } else {
            // With a password saved, back simply closes the screen.
            finish();
        }
    }
    
    /**
     * get data from db3
     * 
     * @return
     */
    @SuppressWarnings("unchecked")
    private ArrayList getDataFromDB3()
    {
        // Builds the locked-app list items and, as a side effect, replaces mlistlockAppPkg, which
        // the unlocked-list code then uses as its exclusion filter.
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into getDataFromDB3...");
        DBParameters3 data = null;
        ArrayList datalist = new ArrayList();
        ArrayList datalistpkg = new ArrayList();
        QuickStartItem item = null;
        
        List listdata = getDataFromDB32();
        Iterator it = listdata.iterator();
        while (it.hasNext()) {
            data = (DBParameters3) it.next();
            LogUtil.info("appdev/nfc", TAG_ASSIST + "action=" + data.getAction());
            LogUtil.info("appdev/nfc", TAG_ASSIST + "content=" + data.getContent());
            
            item = new QuickStartItem();
            // Content is read as label:package; for example, "Clock:clock.pkg" gives label "Clock"
            // and subtitle "clock.pkg", and adds "clock.pkg" to the package list. Any text after a
            // second colon is dropped.
            item.setLabel(data.getContent().split(":")[0]);
            item.setSubtitle(data.getContent().split(":")[1]);
            datalistpkg.add(data.getContent().split(":")[1]);
            datalist.add(item);
        }
        // mlistlockAppPkg must be non-null here, which loadLockAppData ensures before the first
        // call; the fresh package list then replaces it.
        mlistlockAppPkg.clear();
        mlistlockAppPkg = datalistpkg;
        return datalist;
    }
    
    /**
     * get data from db3 for getDataFromDB3
     * 
     * @return
     */
    @SuppressWarnings("rawtypes")
    private List getDataFromDB32()
    {
        // Failing to get the DAO returns an empty list and a zero count, a null DAO returns null,
        // and a failed query falls back to an empty list; otherwise lockapp_num becomes the row
        // count.
        try {
            dao_db3 = getHelper().getSimpleDataDao3();
            if (null == dao_db3) {
                return null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            listDao_db3 = new ArrayList();
            lockapp_num = 0;
            return listDao_db3;
        }
        try {
            listDao_db3 = dao_db3.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            listDao_db3 = new ArrayList();
        }
        lockapp_num = listDao_db3.size();
        LogUtil.warn("appdev/nfc", TAG_ASSIST + "lockapp_num=" + lockapp_num);
        return listDao_db3;
    }
    
    private SQLiteHelperOrm getHelper()
    {
        // The helper is looked up once per activity and cached; mContext must already be set,
        // which onCreate does before any list is loaded.
        if (mHelperOrm == null) {
            mHelperOrm = SQLiteHelperOrm.getHelper(mContext);
        }
        return mHelperOrm;
    }
    
    /**
     * initialize icon and text in button
     */
    private void initUIItem3()
    {
        // Third page: each button gets an icon, a pair of strings, the shared selector background
        // and a listener holding this activity.
        mLibImgBtnView1 = (ImgBtnView) findViewById(R.id.view1);
        mLibImgBtnView1.setImageResource(R.drawable.ic_alarm_password);
        mLibImgBtnView1.setText(new String[] { getString(R.string.edit_lock_name3_tip11),
                getString(R.string.edit_lock_name3_tip12) });
        mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView1.setOnClickListener(new LockPasswordListener(this));
        
        mLibImgBtnView2 = (ImgBtnView) findViewById(R.id.view2);
        mLibImgBtnView2.setImageResource(R.drawable.ic_autodefine);
        mLibImgBtnView2.setText(new String[] { getString(R.string.edit_lock_name3_tip21),
                getString(R.string.edit_lock_name3_tip22) });
        mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView2.setOnClickListener(new LockBackgroundListener(this));
    }
    
    /**
     * initialize object in middle page
     */
    private void initUIMid()
    {
        index1 = (TextView) findViewById(R.id.aeli_tv1);
        index2 = (TextView) findViewById(R.id.aeli_tv2);
        index3 = (TextView) findViewById(R.id.aeli_tv3);
        
        listview1 = (ListView) findViewById(R.id.ael_listview1);
        listview2 = (ListView) findViewById(R.id.ael_listview2);
        
        mLockScrollLayout = (LockScrollLayout) findViewById(R.id.ael_ll_sl);
        
        linearLayout = (LinearLayout) findViewById(R.id.aeli_ll);
        
        // Order matters here. The indicators need mLockScrollLayout and linearLayout found above,
        // and the locked apps load before the unlocked ones because that load fills
        // mlistlockAppPkg, the filter for the unlocked list.
        updateUIMid();
        loadLockAppData();
        // The unlocked list is built by LockUnlockAppsLoader on a new thread rather than here.
        loadUnLockAppDataByThread();
    }
    
    /**
     * initialize object in title bar
     */
    private void initUITitle()
    {
        mBackImageView = (ImageView) findViewById(R.id.ael_iv_back);
        mBackImageView.setOnClickListener(new LockBackListener(this));
    }
    
    /**
     * listview 1 listener
     */
    final void listview1Listener()
    {
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "listviewListener into 1");
        listview1.requestFocus();
        listview1.setOnItemClickListener(new LockListClickListener(this));
    }
    
    /**
     * listview 2 listener
     */
    private void listview2Listener()
    {
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "listviewListener into 2");
        listview2.requestFocus();
        listview2.setOnItemClickListener(new UnlockListClickListener(this));
    }
    
    /**
     * load lock app data
     */
    private void loadLockAppData()
    {
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into loadLockAppData...");
        
        if (mlistlockApp == null) {
            mlistlockApp = new ArrayList();
        }
        // The package list must exist before getDataFromDB3 runs, because that method clears it.
        if (mlistlockAppPkg == null) {
            mlistlockAppPkg = new ArrayList();
        }
        
        // Replaces the list created above with the rows just read; the adapter is then set on
        // listview2, the locked list.
        mlistlockApp = getDataFromDB3();
        
        mLockAppAdapter = new LockAppAdapter(mlistlockApp, mContext);
        listview2.setAdapter(mLockAppAdapter);
        listview2Listener();
    }
    
    /**
     * load lock app data by thread
     */
    private void loadLockAppDataByThread()
    {
        new Thread(new LockLockAppsLoader(LockActivity.this)).start();
    }
    
    /**
     * load unlock app data
     */
    private void loadUnLockAppData()
    {
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into loadUnLockAppData...");
        
        if (mlistUnlockApp == null) {
            mlistUnlockApp = new ArrayList();
        }
        
        // Uses whatever mlistlockAppPkg holds at this moment as the exclusion list.
        mlistUnlockApp = AppUtils.getLauncherActivitiesExcept(mContext, mlistlockAppPkg);
        unlockapp_num = mlistUnlockApp.size();
        LogUtil.info("appdev/nfc", TAG_ASSIST + "unlockapp_num=" + unlockapp_num);
        
        mUnLockAppAdapter = new UnlockAppAdapter(mlistUnlockApp, mContext);
        listview1.setAdapter(mUnLockAppAdapter);
        listview1Listener();
    }
    
    /**
     * load unlock app data by thread
     */
    private void loadUnLockAppDataByThread()
    {
        new Thread(new LockUnlockAppsLoader(LockActivity.this)).start();
    }
    
    /**
     * set current focus point
     * 
     * @param position
     */
    private void setCurPoint(int position)
    {
        // Ignores positions outside 0..mViewCount-1 and the page that is already current; with
        // three pages, position 3 or a repeat of mCurSel returns without any change.
        if (position < 0 || position > mViewCount - 1 || mCurSel == position)
            return;
        
        LogUtil.info("appdev/nfc", TAG_ASSIST + "setCurPoint=" + position + ",mCurSel=" + mCurSel);
        
        // The old indicator is re-enabled and the new one disabled, so the disabled view marks the
        // current page and takes no further clicks.
        mImageViews[mCurSel].setEnabled(true);
        mImageViews[position].setEnabled(false);
        mCurSel = position;
        // Page 0 refreshes the locked list before the unlocked one, since the unlocked list
        // filters by the packages that reload provides. Page 1 refreshes only the locked list, and
        // other pages reload nothing. 0xFF228B22 is opaque green and 0xFF000000 opaque black.
        if (position == 0) {
            index1.setTextColor(0xFF228B22);
            index2.setTextColor(0xFF000000);
            index3.setTextColor(0xFF000000);
            
            updateLockListView();
            updateUnLockListViewByThread();
        } else if (position == 1) {
            index1.setTextColor(0xFF000000);
            index2.setTextColor(0xFF228B22);
            index3.setTextColor(0xFF000000);
            updateLockListView();
        } else {
            index1.setTextColor(0xFF000000);
            index2.setTextColor(0xFF000000);
            index3.setTextColor(0xFF228B22);
        }
    }
    
    /**
     * update lock app list view
     */
    final void updateLockListView()
    {
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into updateLockListView...");
        // The old list object is emptied and replaced by a fresh query result, which also
        // refreshes mlistlockAppPkg before the adapter takes the new items.
        mlistlockApp.clear();
        mlistlockApp = getDataFromDB3();
        
        mLockAppAdapter.replaceItems(mlistlockApp);
    }
    
    /**
     * update for view page
     */
    private void updateUIMid()
    {
        // The page count comes from the scroll layout, while the indicators are linearLayout's
        // children at the same indices, so linearLayout needs at least that many LinearLayout
        // children.
        mViewCount = mLockScrollLayout.getChildCount();
        mImageViews = new LinearLayout[mViewCount];
        for (int i = 0; i < mViewCount; i++) {
            mImageViews[i] = (LinearLayout) linearLayout.getChildAt(i);
            mImageViews[i].setEnabled(true);
            mImageViews[i].setOnClickListener(this);
            // The tag holds the page index that onClick reads back.
            mImageViews[i].setTag(Integer.valueOf(i));
        }
        // Starts on page 0, with its indicator disabled and its children kept from taking focus.
        mCurSel = 0;
        mImageViews[mCurSel].setEnabled(false);
        mImageViews[mCurSel].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mLockScrollLayout.setOnViewChangeListener(this);
    }
    
    /**
     * update unlock app list view
     */
    private void updateUnLockListView()
    {
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into updateUnLockListView...");
        
        // Same query as updateUnLockListViewByThread, but the list goes straight to the adapter
        // instead of through mHandler.
        mlistUnlockApp = AppUtils.getLauncherActivitiesExcept(mContext, mlistlockAppPkg);
        unlockapp_num = mlistUnlockApp.size();
        LogUtil.info("appdev/nfc", TAG_ASSIST + "updateUnLockListView,unlockapp_num=" + unlockapp_num);
        
        mUnLockAppAdapter.replaceItems(mlistUnlockApp);
    }
    
    /**
     * updateUnLockListViewByThread
     */
    final void updateUnLockListViewByThread()
    {
        // The list work runs on the calling thread; only the adapter refresh is deferred to the
        // handler.
        mlistUnlockApp.clear();
        mlistUnlockApp = AppUtils.getLauncherActivitiesExcept(mContext, mlistlockAppPkg);
        unlockapp_num = mlistUnlockApp.size();
        LogUtil.info("appdev/nfc", TAG_ASSIST + "updateUnLockListView,unlockapp_num=" + unlockapp_num);
        
        // the handler refreshes the unlock list on message 3
        mHandler.sendEmptyMessage(3);
    }
    
    /*
     * @Override 
     */
    /* called back method by ViewChangeListener */
    @Override
    public void OnViewChange(int position)
    {
        // Swipe-driven page changes go through the same indicator and refresh logic as taps.
        setCurPoint(position);
    }
    
    /*
     * @Override 
     */
    @Override
    public void onBackPressed()
    {
        // Does not call super, so whether the screen closes is decided by checkPasswdNone.
        checkPasswdNone();
    }
    
    @Override
    public void onClick(View v)
    {
        // Indicator tags are Integers set in updateUIMid, and the indicators are the only views
        // given this listener here.
        int position = (Integer) v.getTag();
        
        LogUtil.info("appdev/nfc", TAG_ASSIST + "onClick,pos=" + position);
        setCurPoint(position);
        // Indicators and lists are updated first, then the scroll layout moves to the page.
        mLockScrollLayout.scrollToPage(position);
    }
    
    /*
     * @Override 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_lock);
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
        
        // Must be set before initUIMid, since getHelper and AppUtils use it.
        mContext = this;
        
        String edit_str_to = getIntent().getStringExtra("edit_to");
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "edit_str_to=" + edit_str_to);
        
        // Reset so that a flag left by an earlier instance does not close this one as soon as it
        // resumes.
        isThisActCloseNeed = false;
        if (dbHelper3 == null) {
            dbHelper3 = new DbHelper();
        }
        
        initUITitle();
        initUIMid();
        initUIItem3();
        
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onDestroy");
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A back-key down event is consumed and routed to checkPasswdNone; other keys get the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                checkPasswdNone();
                return true;
                
            default:
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onPause");
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onResume");
        // Closing on resume uses the same password check as the back key, so with no password
        // saved the tips screen opens instead.
        if (isThisActCloseNeed) {
            onBackPressed();
        }
    }
}
