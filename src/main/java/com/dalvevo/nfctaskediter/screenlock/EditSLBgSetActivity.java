/*
 * Screen-lock background settings screen. onCreate builds the UI only when the launching intent
 * carries an "lk_from" extra, and attaches yes/no, custom/default background and text-input
 * listeners that each receive this activity. initBgUI opens a system image picker with request
 * code 1, and onActivityResult turns the returned URI into a file path and shows its file name.
 * saveBgInfo stores a path under "path" in the "AppSLockBgConfig" preferences, and m_handler lets
 * helper tasks post work back to the main thread.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.editor.alarm.EditALBgSetActivity;
import com.dalvevo.nfctaskediter.editor.quickstart.FilePathResolver;
import com.dalvevo.nfctaskediter.util.ImageFileUtil;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.File;

public class EditSLBgSetActivity extends Activity {
    static final String TAG_ASSIST = "[" + EditALBgSetActivity.class.getSimpleName() + "]";

    Context mContext = null;

    private Button mButton1;
    private Button mButton2;
    private Button mButton11;
    private Button mButton22;

    private TextView mTextViewTitle = null;
    TextView mTextView;

    EditText mEditText;
    String strEditText;
    private ImageView ivBgImageView;
    private TextView tvBgTextView;
    Uri originalUri;
    String mediaSring;
    String mediaName = null;
    Boolean bCheckCustom = true;
    LinearLayout llBgLayout;
    SharedPreferences sp;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean flag = false;

        // Back is consumed here and routed to onBackPressed; every other key falls through to the
        // default handling.
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                flag = true;
                break;
            default:
                flag =	super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // Exceptions thrown by finish or by the superclass back handling are caught and discarded.
        try {
            finish();
            super.onBackPressed();
        } catch (Exception e) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sl_bg);
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");

        mContext = this;
        String lk_str_rfom = getIntent().getStringExtra("lk_from");
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "lk_str_rfom=" + lk_str_rfom);
        // Without the lk_from extra, the layout is still shown, but no views are looked up, no
        // listeners are attached and sp stays null.
        if (lk_str_rfom != null) {
            sp = mContext.getSharedPreferences("AppSLockBgConfig", MODE_PRIVATE);
            AppConfig.prefix = ImageFileUtil.getSdCardPath();
            LogUtil.debug("appdev/nfc", TAG_ASSIST + "MyConstant.SDCARD_PATH =" + AppConfig.prefix);
            initUI();
            initCheck();
        } else {
            LogUtil.error("appdev/nfc", TAG_ASSIST + "onCreate into NULL");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when onCreate skipped initUI, so the title view may still be null
        // here.
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(R.string.edit_lock_name3_tip23);
        }
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onResume");
    }

    private void initUI(){
        initYesNoButton();
        mTextViewTitle = (TextView) findViewById((R.id.tv_title));
        mTextViewTitle.setText(R.string.edit_lock_name3_tip23);
        mTextView = (TextView) findViewById(R.id.tv);
        llBgLayout = (LinearLayout) findViewById(R.id.ll_bg);
        llBgLayout.setVisibility(View.GONE);
        mButton11 = (Button) findViewById(R.id.btn1);
        mButton11.setOnClickListener(new CustomBgClickListener(this));
        mButton22 = (Button) findViewById(R.id.btn2);
        mButton22.setOnClickListener(new DefaultBgClickListener(this));
        mEditText = (EditText) findViewById(R.id.et_input);
        mEditText.setText("0.5");
        mEditText.setOnEditorActionListener(new TextEditorActionListener(this));
        mEditText.addTextChangedListener(new TextChangeWatcher(this));
    }

    private void initYesNoButton(){
        mButton1 = (Button) findViewById(R.id.yes);
        mButton2 = (Button) findViewById(R.id.no);
        mButton1.setOnClickListener(new BgSetSaveClickListener(this));
        mButton2.setOnClickListener(new BgSetBackClickListener(this));
    }

    private void initCheck(){}

    final void imgClick() {
        Intent localIntent = new Intent();
        // API 19 and later use the document picker (OPEN_DOCUMENT); older versions fall back to
        // GET_CONTENT. CATEGORY_OPENABLE limits results to URIs that can be opened as streams, and
        // request code 1 is the case handled in onActivityResult.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            localIntent.setAction("android.intent.action.OPEN_DOCUMENT");
        } else {
            localIntent.setAction("android.intent.action.GET_CONTENT");
        }
        localIntent.addCategory(Intent.CATEGORY_OPENABLE);
        localIntent.setType("image/*");
        startActivityForResult(localIntent, 1);
    }

    final void initBgUI() {
        // tvBgTextView is assigned only here, and onActivityResult writes to it, so this method
        // must run before a picker result for request 1 arrives.
        tvBgTextView = ((TextView) findViewById(R.id.tv_bg));
        tvBgTextView.setVisibility(View.GONE);
        ivBgImageView = ((ImageView) findViewById(R.id.iv_bg));
        ivBgImageView.setOnClickListener(new ImageClickListener(this));
        imgClick();
    }

    final void saveBgInfo(String path) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("path", path);
        // commit writes synchronously and returns only after the preference is stored, unlike
        // apply.
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 1:
                if (resultCode == RESULT_OK) {
                    originalUri = data.getData();
                    LogUtil.debug("appdev/nfc", TAG_ASSIST + "originalUri=" + originalUri.toString());
                    String[] arr = originalUri.toString().split("\\//");
                    if (arr[0].contains("content")) {
                        mediaSring = FilePathResolver.getFilePath(this, originalUri);
                    } else if (arr[0].contains("file")) {
                        mediaSring = arr[1].toString();
                    }
                    LogUtil.debug("appdev/nfc", TAG_ASSIST + "mediaSring=" + mediaSring);
                    // A URI with neither scheme leaves mediaSring at its earlier value. If no path
                    // is known, the screen closes, and break leaves the switch.
                    if (mediaSring == null) {
                        onBackPressed();
                        break;
                    }
                    mediaName = new File(mediaSring.trim()).getName();
                    LogUtil.debug("appdev/nfc", TAG_ASSIST + "mediaName=" + mediaName);
                    tvBgTextView.setText(mediaName);
                    tvBgTextView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /** write the background image */
    Runnable writeImgRunnable = new SaveBgImageTask(this);

    /**
     * Created during field initialization on the thread that constructs the activity, so runnables
     * posted here run on the main thread's looper.
     */
    Handler m_handler = new Handler();
    /**
     * Field initializers run before onCreate, so this task and writeImgRunnable receive the
     * activity while its views and sp are still null.
     */
    Runnable runnable = new BackPressRunnable(this);
}
