/*
 * Presents a card-reading screen that receives NFC tag intents only while it is in the foreground.
 * onCreate inflates the layout, looks up its views and obtains the NFC adapter. onResume enables
 * foreground dispatch, so a tapped tag comes back to this same instance through onNewIntent, which
 * passes the intent to a CardReadTask. onPause hides the progress bar and disables dispatch again.
 * The public static isThisActCloseNeed flag is cleared in onCreate, and if it is true at onResume
 * the screen closes.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.common.nfc.filter.NfcTechFilters;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditICNFCCard extends Activity {
    private static final String LOG_TAG = "appdev/nfc";
    /**
     * Prefix put on every log message, giving "[EditICNFCCard]" under the shared log tag.
     */
    static final String TAG_ASSIST = "[" + EditICNFCCard.class.getSimpleName() + "]";
    private Context mContext = null;
    private TextView mTextView = null;
    private NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;
    private IntentFilter[] mFilters = null;
    private String[][] mTechLists = null;
    ProgressBar progressbar;
    // 当前Activity是否需要被关闭
    public static boolean isThisActCloseNeed = false;

    // UI控件
    ImageView sucImageView;// 读取成功图标控件
    ImageView falImageView;// 读取失败图标控件
    Resources res = null;// 资源
    String showString;// 显示的内容

    // 关闭当前页面的任务
    Runnable finishRunnable_suc = new ShowCardRunnable(this);
    Runnable finishRunnable_fail = new ShowProgressRunnable(this);

    @SuppressLint("NewApi")
    private void disableForegroundDispatch() {
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @SuppressLint("NewApi")
    private void enableForegroundDispatch() {
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
        }
    }

    /**
     * Gets the default adapter and prepares the arguments for enableForegroundDispatch, so it has
     * to run before the first onResume.
     */
    private void initNFC() {
        // 获取nfc设备
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null || !mNfcAdapter.isEnabled()) {
            // 判断是否支持并开启NFC
            LogUtil.error(LOG_TAG, TAG_ASSIST + "NFCAdapter NULL!!!");
            // finish() only requests closing, so the method keeps going and still builds the
            // pending intent; the null checks in the dispatch helpers cover the case of no
            // adapter.
            Toast.makeText(mContext, "NFCAdapter NULL", Toast.LENGTH_SHORT).show();
            finish();
        }

        // 初始化PendingIntent，当有NFC设备连上的时候，就交给当前Activity处理
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        // FLAG_ACTIVITY_SINGLE_TOP on the pending intent above makes Android reuse this running
        // instance and call onNewIntent rather than start a new one; these filters and tech lists
        // limit which tag intents are dispatched to it.
        mFilters = NfcTechFilters.FILTERS;
        mTechLists = NfcTechFilters.TECH_LISTS;
    }

    private void initUI() {
        View view = this.getWindow().getDecorView();// 获取当前窗口

        mTextView = (TextView) view.findViewById(R.id.deir_tv);// 展示文字控件

        // 进度条
        progressbar = (ProgressBar) view.findViewById(R.id.deir_progressbar);

        sucImageView = (ImageView) view.findViewById(R.id.deir_success);
        falImageView = (ImageView) view.findViewById(R.id.deir_failed);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // 关闭自身
        finish();
    }

    /**
     * 设置布局，初始化界面和NFC硬件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_ic_read);

        LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onCreate");
        mContext = this;
        res = mContext.getResources();

        // 重置关闭标志
        isThisActCloseNeed = false;

        // 初始化界面UI
        initUI();
        // 初始化NFC硬件
        initNFC();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onKeyDown,keyCode=" + keyCode);

        boolean code;
        // The back key is sent to onBackPressed, and true is returned to mark it consumed, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 此处由onBackPressed()接管
            onBackPressed();
            code = true;
        } else
            code = super.onKeyDown(keyCode, event);

        return code;
    }

    /**
     * 接收Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The tag intent is passed both to the task's constructor and as its execute argument.
        super.onNewIntent(intent);
        LogUtil.debug(LOG_TAG, TAG_ASSIST + "onNewIntent...");

        // 处理该intent
        new CardReadTask(this, intent).execute(intent);
    }

    /**
     * 隐藏加载控件并停止NFC前台分发
     */
    @Override
    protected void onPause() {
        super.onPause();
        progressbar.setVisibility(View.GONE);// 加载控件隐藏
        LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onPause");

        // Foreground dispatch has to be turned off before the activity leaves the foreground,
        // which pairs with the enable call in onResume.
        disableForegroundDispatch();
    }

    /**
     * 开启NFC前台分发，需要关闭时关闭当前页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onResume");

        // Dispatch is enabled on every resume because onPause turns it off; the close flag is
        // checked only after that.
        enableForegroundDispatch();

        if (isThisActCloseNeed)
            onBackPressed();
    }

}
