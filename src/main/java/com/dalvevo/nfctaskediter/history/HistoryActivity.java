/*
 * Shows one list that merges the saved rows of three ORM tables. From it the user can delete one
 * row, clear all rows or start a rewrite from a row. Rows are read through SQLiteHelperOrm DAOs in
 * a fixed order: table 1, then table 2, then table 4. Each row becomes a map holding its type
 * number and a JSON string from DbJsonUtil. The per-table row lists and counts cached during that
 * read are what deleteDB uses to map a list position back to a row. After every change,
 * updateListView reloads all three tables and refills the shared mData list in place.
 */
package com.dalvevo.nfctaskediter.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.config.Flags;
import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DBParameters4;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.db.SQLiteHelperOrm;
import com.dalvevo.nfctaskediter.e.al.fun.AlarmCanceller;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.j256.ormlite.dao.Dao;
import com.obnonix.nail.R;
import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class HistoryActivity extends Activity {

    /**
     * Static so getHelper and the alarm cancel calls can reach it without an instance.
     */
    static Context mContext=null;
    static final String TAG_ASSIST = "["+HistoryActivity.class.getSimpleName()+"]";

    private TextView mReleaseTestTextView;
    private ImageView mBackImageView;

    private ListView mListView;
    private HistoryAdapter mAdapter;
    /**
     * Backing list handed to HistoryAdapter. updateListView clears and refills this same object,
     * so reassigning it after initAdaper would leave the adapter holding the old list.
     */
    static ArrayList mData=null;

    private SQLiteHelperOrm mHelperOrm = null;
    /**
     * DAOs cached by the getDataFromDB*2 loaders; clearDB and deleteDB use them, so a load must
     * have happened first, which onCreate does through initAdaper.
     */
    private Dao dao_db1=null;
    private Dao dao_db2=null;
    private Dao dao_db4=null;

    /**
     * Static and created in onCreate only while still null, so later instances reuse them;
     * dbHelper1 and dbHelper2 are queried by getDataFromDB11 and getDataFromDB21.
     */
    public static DbHelper dbHelper1;
    public static DbHelper dbHelper2;
    public static DbHelper dbHelper4;

    /**
     * Rows from the latest load of each table, in the order they appear in the list; deleteDB
     * indexes into these.
     */
    private List listDao_db1 = new ArrayList();
    private List listDao_db2 = new ArrayList();
    private List listDao_db4 = new ArrayList();

    /**
     * Row counts from the latest load: table 2 rows start at list position length_db1, and table 4
     * rows at length_db1 + length_db2.
     */
    private int length_db1=0;
    private int length_db2=0;
    private int length_db4=0;

    /**
     * Read in onResume, where true makes the activity finish; onCreate resets it to false.
     */
    public static boolean isThisActCloseNeed=false;

    /**
     * Builds the initial list. It adds one map per row, keyed history_type (1, 2 or 4) and
     * history_content (the row as JSON), appending tables in order 1, 2, 4 so positions match the
     * cached counts. Returns null when table 1's DAO comes back null.
     */
    private ArrayList getDataFromDB() {
        ArrayList list = new ArrayList();

        List resultList4=null;

        List resultList1=getDataFromDB12();
        if(resultList1==null) {
            list=null;
            return list;
        }

        for (DBParameters1 mDBParameters1 : (List<DBParameters1>)resultList1
                ) {
            LogUtil.debug("devtag/nfc",TAG_ASSIST+ "type=" + mDBParameters1.getType());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+ "action=" + mDBParameters1.getAction());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+ "content=" + mDBParameters1.getContent());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+ "date=" + mDBParameters1.getDate());

            Map map = new HashMap();
            map.put("history_type" ,1);
            map.put("history_content",DbJsonUtil.db1ToJson(mDBParameters1));
            list.add(map);
        }
        List resultList2=getDataFromDB22();
        for (DBParameters2 mDBParameters2 : (List<DBParameters2>)resultList2
                ) {

            LogUtil.debug("devtag/nfc",TAG_ASSIST+"type=" + mDBParameters2.getType());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"action=" + mDBParameters2.getAction());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"content=" + mDBParameters2.getContent());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"date=" + mDBParameters2.getDate());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"ctName=" + mDBParameters2.getCtName());

            Map map = new HashMap();
            map.put("history_type" ,2);
            map.put("history_content",DbJsonUtil.db2ToJson(mDBParameters2));
            list.add(map);
        }

        resultList4=getDataFromDB42();

        for (DBParameters4 mDBParameters4 : (List<DBParameters4>)resultList4
                ) {

            LogUtil.debug("devtag/nfc",TAG_ASSIST+"id=" + mDBParameters4.getID());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"type=" + mDBParameters4.getType());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"action=" + mDBParameters4.getAction());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"content=" + mDBParameters4.getContent());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"date=" + mDBParameters4.getDate());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"ctName=" + mDBParameters4.getCtName());

            Map map = new HashMap();
            map.put("history_type",4);
            map.put("history_content",DbJsonUtil.db4ToJson(mDBParameters4));
            list.add(map);
        }

        return list;
    }

    /**
     * Loads table 1 through the static dbHelper1 instead of the ORM DAO, updating the same cached
     * list and count that deleteDB relies on.
     */
    private List getDataFromDB11() {
        listDao_db1 = dbHelper1.queryForAll(DBParameters1.class);
        length_db1=listDao_db1.size();
        LogUtil.verbose("devtag/nfc",TAG_ASSIST+ "length_db1=" + length_db1);
        return listDao_db1;
    }

    /**
     * Caches the DAO, the row list and the row count for table 1. If the DAO or the query
     * throws, the previous list and count are kept. Returns null only when the DAO is null.
     */
    private List getDataFromDB12() {


        try {
            dao_db1 = getHelper().getSimpleDataDao1();

            if(dao_db1==null){
                return null;
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            return listDao_db1;
        }

        try {
            listDao_db1 = dao_db1.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        length_db1=listDao_db1.size();
        LogUtil.verbose("devtag/nfc",TAG_ASSIST+ "length_db1=" + length_db1);
        return listDao_db1;
    }

    /**
     * Same as getDataFromDB11 for table 2, through dbHelper2.
     */
    private List getDataFromDB21() {
        listDao_db2 = dbHelper2.queryForAll(DBParameters2.class);
        length_db2=listDao_db2.size();
        LogUtil.verbose("devtag/nfc",TAG_ASSIST+"length_db2=" + length_db2);
        return listDao_db2;
    }

    /**
     * Same steps as getDataFromDB12 for table 2. It returns null when the DAO is null and the
     * previous list when getting the DAO throws. When only the query throws, it returns the
     * previous list with its count recomputed.
     */
    private List getDataFromDB22() {
        try {
            dao_db2 = getHelper().getSimpleDataDao2();
            if(dao_db2==null){
                return null;
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            return listDao_db2;
        }
        try {
            listDao_db2 = dao_db2.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        length_db2=listDao_db2.size();
        LogUtil.verbose("devtag/nfc",TAG_ASSIST+"length_db2=" + length_db2);
        return listDao_db2;
    }

    /**
     * Same steps as getDataFromDB12 for table 4, the table whose rows have alarms tied to their
     * IDs.
     */
    private List getDataFromDB42() {
        try {
            dao_db4 = getHelper().getSimpleDataDao4();
            if(dao_db4==null){
                return null;
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            return listDao_db4;
        }

        try {
            listDao_db4 = dao_db4.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        length_db4=listDao_db4.size();
        LogUtil.verbose("devtag/nfc",TAG_ASSIST+"length_db4=" + length_db4);
        return listDao_db4;
    }
    /**
     * Gets the ORM helper lazily from the static mContext and reuses it until onDestroy closes it
     * and sets it to null; the next call then fetches a new one.
     */
    private SQLiteHelperOrm getHelper(){
        if(mHelperOrm==null){
            mHelperOrm= SQLiteHelperOrm.getHelper(mContext);
        }
        return mHelperOrm;
    }



    /**
     * Order matters here. initUI must run before initAdaper, which sets the adapter on mListView.
     * mContext must be set before initAdaper reaches getHelper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        LogUtil.info("devtag/nfc", TAG_ASSIST + "into onCreate");

        // Kept static so getHelper can reach it; it holds the most recently created instance
        // until that instance is destroyed.
        mContext=HistoryActivity.this;

        HistoryActivity.isThisActCloseNeed=false;

        final Intent mIntent=getIntent();
        final String activity_from_str=mIntent.getStringExtra("activity_from");
        LogUtil.info("devtag/nfc", TAG_ASSIST + "activity_from_str=" + activity_from_str);

        if(dbHelper1==null){
            dbHelper1 =new DbHelper();
        }
        if(dbHelper2==null){
            dbHelper2 =new DbHelper();
        }
        if(dbHelper4==null){
            dbHelper4 =new DbHelper();
        }

        initUI();

        initAdaper();
    }



    /**
     * 初始化Adapter
     */
    private void initAdaper() {
        mData = new ArrayList();
        // The empty list is replaced at once by getDataFromDB's result, and that result is the
        // object the adapter keeps.
        mData=getDataFromDB();

        LogUtil.info("devtag/nfc", TAG_ASSIST + "mData.size=" + mData.size());

        mAdapter = new HistoryAdapter(mData,mContext);
        mListView.setAdapter(mAdapter);

        // Item clicks go to HistoryItemClickListener, which is given this activity.
        listviewListener();
    }



    /*
     * 初始化控件
     */
    private void initUI() {

        mReleaseTestTextView=(TextView)findViewById(R.id.tv_release_test);
        mReleaseTestTextView.setText("交付测试版本，不得用于商业用途!!!");
        // The release-test banner is shown only when Flags.firstFlag is false.
        if(!Flags.firstFlag) {
            mReleaseTestTextView.setVisibility(View.VISIBLE);
        }else {
            mReleaseTestTextView.setVisibility(View.GONE);
        }

        // Back imageview
        mBackImageView=(ImageView)findViewById(R.id.ah_iv_back);

        // Back clicks are handled by HistoryBackClickListener, which is given this activity.
        mBackImageView.setOnClickListener(new HistoryBackClickListener(HistoryActivity.this));


        mListView = (ListView) findViewById(R.id.ah_listview);
        // Removes the row dividers.
        mListView.setDivider(null);
    }//initUI

    /**
     * 数据显示Listview的单击事件
     */
    private void listviewListener() {
        LogUtil.info("devtag/nfc",TAG_ASSIST+ "listviewListener into");
        mListView.requestFocus();
        mListView.setOnItemClickListener(new HistoryItemClickListener(HistoryActivity.this));

    }


    /**
     * Opens WriteAgainActivity with three string extras: the caller name, the data to write, and
     * its type number as a string (for example, type 4 is sent as "4"). Package-private so other
     * classes in this package can call it.
     */
    final void write_again(String strInput, int nType){

        Class<WriteAgainActivity> targetActivityClass=WriteAgainActivity.class;

        final BasicNameValuePair write_from_nvp=new BasicNameValuePair("write_from","HistoryActivity");
        final BasicNameValuePair write_data_nvp=new BasicNameValuePair("write_data",strInput);
        final BasicNameValuePair write_data_type_nvp=new BasicNameValuePair("write_data_type",String.valueOf(nType));

        ActivityUtil.startActivity(HistoryActivity.this,targetActivityClass,true,write_from_nvp,write_data_nvp,write_data_type_nvp);

    }//write_again



    /**
     * Deletes every row of each table whose last loaded count is above zero, then reloads the
     * list. Each table's SQLException is ignored, so the remaining tables are still cleared. The
     * counts come from the latest load, not from a fresh query.
     */
    public void clearDB(){

        if(length_db1>0) {
            try {
                LogUtil.info("devtag/nfc",TAG_ASSIST+ "clear db1");
                dao_db1.delete(dao_db1.queryForAll());
            } catch (SQLException e) {

            }
        }
        if(length_db2>0) {
            try {
                LogUtil.info("devtag/nfc",TAG_ASSIST+ "clear db2");
                dao_db2.delete(dao_db2.queryForAll());
            } catch (SQLException e) {

            }
        }
        if(length_db4>0) {
            try {
                LogUtil.info("devtag/nfc",TAG_ASSIST+ "clear db4");
                // All alarms are cancelled before the table 4 rows are deleted.
                AlarmCanceller.cancelAll(mContext);
                dao_db4.delete(dao_db4.queryForAll());
            } catch (SQLException e) {

            }
        }

        updateListView();
    }

    /**
     * position is the index in the merged list and type is that row's history_type; the table
     * index is found by subtracting the counts of earlier tables. With 3 rows in table 1 and 2 in
     * table 2, position 4 with type 2 deletes listDao_db2 item 1. Position 6 with type 4 deletes
     * listDao_db4 item 1. Any other type deletes nothing but still reloads.
     */
    public void deleteDB(int position, int type){

        switch (type){
            case 1:
                try {

                    LogUtil.info("devtag/nfc",TAG_ASSIST+ "position=" + position);
                    dao_db1.delete(listDao_db1.get(position));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {

                    LogUtil.info("devtag/nfc",TAG_ASSIST+ "position - length_db1=" + (position-length_db1));
                    dao_db2.delete(listDao_db2.get(position-length_db1));

                } catch (SQLException e) {
                    e.printStackTrace();
                }

                break;

            case 4:
                try {

                    LogUtil.info("devtag/nfc",TAG_ASSIST+ "position - length_db1 -length_db2 =" + (position-length_db1-length_db2));

                    // The row's ID is read first so its alarm is cancelled before the row is
                    // deleted.
                    int theDbID=((DBParameters4)listDao_db4.get(position-length_db1-length_db2)).getID();
                    LogUtil.debug("devtag/nfc",TAG_ASSIST+ "the delete id =" + theDbID);
                    AlarmCanceller.cancel(mContext,theDbID);

                    dao_db4.delete(listDao_db4.get(position-length_db1-length_db2));
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

        updateListView();
    }//deleteDB

    /**
     * Finishes, then runs the default back handling; any exception from either is swallowed.
     */
    @Override
    public void onBackPressed() {


        try{
            finish();

            super.onBackPressed();
        }catch (Exception e){

        }
    }//onBackPressed

    /**
     * Reloads on every resume, including right after onCreate, so rows changed elsewhere show up.
     * When the close flag is set it finishes first but still reloads.
     */
    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.info("devtag/nfc", TAG_ASSIST + "into onResume");

        if(isThisActCloseNeed){

            onBackPressed();
        }



        updateListView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.info("devtag/nfc", TAG_ASSIST + "into onPause");
    }

    /**
     * Closes this instance's ORM helper. The static context is cleared only if a newer instance
     * has not already replaced it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.info("devtag/nfc", TAG_ASSIST + "into onDestroy");

        if(mHelperOrm!=null) {

            mHelperOrm.close();
            mHelperOrm= null;

        }

        if(mContext==HistoryActivity.this) {
            mContext=null;
        }


    }

    /**
     * Builds the same maps in the same 1, 2, 4 order as getDataFromDB, and the loaders refresh the
     * cached lists, counts and DAOs on the way. This keeps later deleteDB positions in step with
     * what is shown.
     */
    public void updateListView(){
        LogUtil.info("devtag/nfc", TAG_ASSIST + "updateListView into...");

        ArrayList list = new ArrayList();

        for (DBParameters1 mDBParameters1 : (List<DBParameters1>)getDataFromDB12()
                ) {
            LogUtil.debug("devtag/nfc",TAG_ASSIST+ "type=" + mDBParameters1.getType());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+ "action=" + mDBParameters1.getAction());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+ "content=" + mDBParameters1.getContent());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+ "date=" + mDBParameters1.getDate());

            Map map = new HashMap();
            map.put("history_type" ,1);
            map.put("history_content",DbJsonUtil.db1ToJson(mDBParameters1));
            list.add(map);
        }

        for (DBParameters2 mDBParameters2 : (List<DBParameters2>)getDataFromDB22()
                ) {

            LogUtil.debug("devtag/nfc",TAG_ASSIST+"type=" + mDBParameters2.getType());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"action=" + mDBParameters2.getAction());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"content=" + mDBParameters2.getContent());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"date=" + mDBParameters2.getDate());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"ctName=" + mDBParameters2.getCtName());

            Map map = new HashMap();
            map.put("history_type" ,2);
            map.put("history_content",DbJsonUtil.db2ToJson(mDBParameters2));
            list.add(map);
        }


        for (DBParameters4 mDBParameters4 : (List<DBParameters4>)getDataFromDB42()
                ) {

            LogUtil.debug("devtag/nfc",TAG_ASSIST+"id=" + mDBParameters4.getID());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"type=" + mDBParameters4.getType());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"action=" + mDBParameters4.getAction());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"content=" + mDBParameters4.getContent());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"date=" + mDBParameters4.getDate());
            LogUtil.debug("devtag/nfc",TAG_ASSIST+"ctName=" + mDBParameters4.getCtName());

            Map map = new HashMap();
            map.put("history_type",4);
            map.put("history_content",DbJsonUtil.db4ToJson(mDBParameters4));
            list.add(map);
        }


        // The contents are swapped inside the same list object, because the adapter holds that
        // reference.
        mData.clear();
        mData.addAll(list);

        mAdapter.notifyDataSetChanged();// 数据源发生改变，刷新相应的界面
    }
}//public class HistoryActivity extends Activity
