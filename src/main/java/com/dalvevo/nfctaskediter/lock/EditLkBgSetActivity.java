/*
 * Screen for choosing an image file as the app-lock background. onCreate sets up the UI only when
 * the launching intent carries an "lk_from" extra. In that case it opens the "AppLockBgConfig"
 * preferences, points AppConfig.prefix at external storage when storage is mounted, and attaches
 * listener objects to the custom, default, confirm and back buttons. initBgUI starts a system
 * image picker with request code 1. onActivityResult turns the returned Uri into a file path and
 * shows the file name. saveBgInfo stores a path under the "path" key, and the Runnable fields wrap
 * this activity for posting through m_handler.
 */
package com.dalvevo.nfctaskediter.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.editor.alarm.EditALBgSetActivity;
import com.dalvevo.nfctaskediter.editor.quickstart.FilePathResolver;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.File;

public class EditLkBgSetActivity extends Activity {
	final static String TAG_ASSIST = "["
			+ EditALBgSetActivity.class.getSimpleName() + "]";
	Context mContext = null;
	private TextView mTextViewTitle = null;
	LinearLayout llBgLayout;
	TextView mTextView;
	private Button mButton1, mButton2;// yes, no
	private Button mButton11, mButton22;// bg custom, bg default
	SharedPreferences sp;
	Boolean bCheckCustom = true;// default is custom
	/**
	 * Uses ACTION_GET_CONTENT below API 19 and ACTION_OPEN_DOCUMENT from API 19 on. Request code 1
	 * is the case that onActivityResult handles.
	 */
	final void imgClick() {
		Intent intent = new Intent();
		if (Build.VERSION.SDK_INT < 19)// API 19 is KITKAT
		{
			intent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		}

		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");

		startActivityForResult(intent, 1);

	}
	private TextView tvBgTextView;
	private ImageView ivBgImageView;
	
	/**
	 * Must run before a picker result arrives, because onActivityResult writes to tvBgTextView;
	 * the label stays hidden until a file name is known.
	 */
	final void initBgUI() {
		tvBgTextView = (TextView) findViewById(R.id.tv_bg);
		tvBgTextView.setVisibility(View.GONE);
		ivBgImageView = (ImageView) findViewById(R.id.iv_bg);
		ivBgImageView.setOnClickListener(new BgImageClickListener(this));
		imgClick();
	}

	private void initCheck() {
	}

	private void initUI() {
		initYesNoButton();
		mTextViewTitle = (TextView) findViewById(R.id.tv_title);
		mTextViewTitle.setText(R.string.edit_lock_name3_tip23);
		mTextView = (TextView) findViewById(R.id.tv);
		llBgLayout = (LinearLayout) findViewById(R.id.ll_bg);
		llBgLayout.setVisibility(View.GONE);
		mButton11 = (Button) findViewById(R.id.btn1);
		mButton11.setOnClickListener(new CustomBgClickListener(this));
		mButton22 = (Button) findViewById(R.id.btn2);
		mButton22.setOnClickListener(new BgDefaultClickListener(this));
	}

	private void initYesNoButton() {
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		mButton1.setOnClickListener(new BgConfirmClickListener(this));
		mButton2.setOnClickListener(new BgBackClickListener(this));
	}

	/**
	 * commit writes synchronously and replaces any earlier path, so only one background path is
	 * stored.
	 */
	final void saveBgInfo(String path) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("path", path);
		editor.commit();
	}

	/**
	 * Filled in by onActivityResult from the picked item for later use by the other handlers.
	 */
	String mediaSring = null;
	String mediaName = null;
	Uri originalUri = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		case 1:
		{
			if (resultCode == Activity.RESULT_OK) {
				originalUri = data.getData();
				LogUtil.debug("appdev/nfc",TAG_ASSIST + "originalUri="
						+ originalUri.toString());
				String src = originalUri.toString();
				String[] temp2 = src.split("\\//");
				if (temp2[0].contains("content"))// is a content
				{
					mediaSring = FilePathResolver.getFilePath(this, originalUri);
				} else if (temp2[0].contains("file"))// is a file
				{
					mediaSring = temp2[1].toString();
				}

				LogUtil.debug("appdev/nfc",TAG_ASSIST + "mediaSring=" + mediaSring);

				// With no resolvable path, the screen is closed instead of showing a name.
				if (mediaSring == null) {
					this.onBackPressed();
				} else {
					// trim drops surrounding whitespace, and getName keeps the last path segment,
					// e.g. "a.jpg" from "/sdcard/a.jpg".
					File file = new File(mediaSring.trim());
					mediaName = file.getName();
					LogUtil.debug("appdev/nfc",TAG_ASSIST + "mediaName="
							+ mediaName);

					tvBgTextView.setText(mediaName);
					tvBgTextView.setVisibility(View.VISIBLE);
				}

			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes first, then runs the default back handling; any exception from either call is
		// ignored.
		try {
			this.finish();
			super.onBackPressed();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_al_bg);
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onCreate");
		mContext = this;
		Intent intent = getIntent();
		String lk_string_rfom = intent.getStringExtra("lk_from");
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "lk_str_rfom=" + lk_string_rfom);
		// Without the extra, no views are bound and sp stays null, so the click handlers and
		// saveBgInfo depend on this branch having run.
		if (null != lk_string_rfom)// OK,next
		{
			sp = mContext.getSharedPreferences("AppLockBgConfig",
					MODE_PRIVATE);
			String sdStatus = Environment.getExternalStorageState();
			// AppConfig.prefix is static and shared app-wide; it is set to null when external
			// storage is not mounted.
			if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {// sd on
				AppConfig.prefix = Environment
						.getExternalStorageDirectory().getAbsolutePath();
			} else {
				AppConfig.prefix = null;
			}

			LogUtil.debug("appdev/nfc",TAG_ASSIST + "MyConstant.SDCARD_PATH ="
					+ AppConfig.prefix);
			initUI();
			initCheck();
		} else {
			LogUtil.error("appdev/nfc",TAG_ASSIST + "onCreate into NULL");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through onBackPressed, and returning true consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// the title view only exists when onCreate got the "lk_from" extra
		if (mTextViewTitle != null)
			mTextViewTitle.setText(R.string.edit_lock_name3_tip23);
		LogUtil.debug("appdev/nfc",TAG_ASSIST + "into onResume");
	}

	/**
	 * Created when the activity object is constructed, each holding this activity. The Handler
	 * binds to the looper of the thread that constructs the activity.
	 */
	Runnable writeImgRunnable = new BgSaveRunnable(
			this);
	Handler m_handler = new Handler();
	Runnable runnable = new BgBackRunnable(this);

}
