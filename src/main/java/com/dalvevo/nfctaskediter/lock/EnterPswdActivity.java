/*
 * Shows the lock screen that must be cleared by a tag scan or a password. onCreate reads the
 * package, tag UID and source type from the intent, sets the storage prefix and builds the views.
 * For source 1 it also loads the saved background and binds WatchDogService, and then it sets up
 * NFC. While the screen is resumed it holds NFC foreground dispatch, so each scanned tag arrives
 * in onNewIntent and goes to UidVerifyTask. When the static isThisActCloseNeed flag is set,
 * onResume posts ServiceUnlockRunnable.
 */
package com.dalvevo.nfctaskediter.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.nfc.NfcAdapter;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * @功能描述 任务编辑中的锁定/解锁桌面的密码页面
 */
public class EnterPswdActivity extends Activity{

	final static String TAG_ASSIST = "[" + EnterPswdActivity.class.getSimpleName() + "]";

	/**
	 * Static, so it is shared by every instance. onCreate resets it to false and onResume checks
	 * it, which means EnterPswdInActivity can set it on a matching password and this screen sees
	 * it when it comes back.
	 */
	public static boolean isThisActCloseNeed = false;

	private LinearLayout bgLayout;// 后台图片
	private ImageView mImageViewLogo;
	ImageView mImageView;
	private Context mContext;
	private String pathName;
	private PswdServiceConnection conn;
	private Intent serviceIntent;

	// 接收NFC消息
	private NfcAdapter mNfcAdapter = null;
	private IntentFilter[] mFilters = null;
	private PendingIntent mPendingIntent = null;
	private String[][] mTechLists = null;

	String password; // 解锁锁定/解锁桌面的密码
	LockService iService;
	String uidValueFrom; // 绑定锁定/解锁桌面的uid值
	String packNameFrom;// 绑定锁定/解锁桌面的包名
	int intentFrom = 0;// 来源类型：1为锁定，2为铃声

	/**
	 * Posted from onResume with a 100 ms delay once isThisActCloseNeed is set.
	 */
	Runnable finishRunnable_suc = new ServiceUnlockRunnable(this);;

	/**
	 * Formats the bytes as one unsigned big integer in uppercase hex, zero-padded to two digits
	 * per byte so leading zero bytes are kept. For example, {0x0A, 0xFF} gives width 4 and value
	 * 2815, which prints as "0AFF".
	 */
	static String bin2hex(byte[] data) {
		return String.format("%0" + (data.length * 2) + "X", new BigInteger(1, data));
	}

	@SuppressLint("NewApi")
	private void disableForegroundDispatch() {
		// Null when NFC setup did not run, so both dispatch helpers then do nothing.
		if (mNfcAdapter != null) {
			mNfcAdapter.disableForegroundDispatch(this);
			LogUtil.debug("devuser/nfc", TAG_ASSIST + "into disableForegroundDispatch");
		}
	}

	@SuppressLint("NewApi")
	private void enableForegroundDispatch() {
		if (mNfcAdapter != null) {
			mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
			LogUtil.debug("devuser/nfc", TAG_ASSIST + "into enableForegroundDispatch");
		}
	}

	/**
	 * Lock-mode setup. It loads the stored password and background path and applies the background
	 * only when the path is exactly the saved-image file under AppConfig.prefix. It then binds the
	 * watchdog service.
	 */
	private void initEditLock() {
		password = getSharedPreferences("AppLockPasswdConfig", MODE_PRIVATE).getString("password", "");
		pathName = getSharedPreferences("AppLockBgConfig", MODE_PRIVATE).getString("path", "");
		LogUtil.info("devuser/nfc", TAG_ASSIST + "initUI..,pathName=" + pathName);

		// 如果pathName为所保存的背景图片的路径名称，加载到背景上面
		if (pathName != null && pathName.equals(AppConfig.prefix + "/EditLkBgSet.png")) {
			try {
				AppConfig.baseDir = AppConfig.prefix + "/EditLkBgSet.png";
				LogUtil.debug("devuser/nfc", TAG_ASSIST + "MyConstant.LOCK_PSWD_BG_SAVE_PATH=" + AppConfig.baseDir);
				// 根据所选图片的路径名称，加载到背景上面
				File imgFile = new File(AppConfig.baseDir);
				byte[] data = new byte[(int) imgFile.length()];
				InputStream in = new FileInputStream(imgFile);
				int offset2 = 0;
				try {
				// One read call may return fewer bytes than asked for, so reading loops until the
				// buffer, sized from the file length, is full or the stream ends.
				while (offset2 < data.length) {
					int bytesRead = in.read(data, offset2, data.length - offset2);
					// 如果文件结束则停止
					if (bytesRead < 0) {
						break;
					}
					offset2 += bytesRead;
				}
				} finally {
					in.close();
				}
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				BitmapDrawable bg = new BitmapDrawable(getResources(), bitmap);
				// The logo is hidden only when a saved background was decoded and applied.
				mImageViewLogo.setVisibility(View.INVISIBLE);
				bgLayout.setBackgroundDrawable(bg);
			} catch (Exception e) {
				// Any read or decode failure is only logged and leaves the default background and
				// logo in place.
				LogUtil.error("devuser/nfc", TAG_ASSIST + "Wrong in setBackgroundDrawable..");
			}
		}

		// 绑定锁定解锁Service
		conn = new PswdServiceConnection(this);
		serviceIntent = new Intent(this, WatchDogService.class);
		// BIND_AUTO_CREATE creates the service if it is not running; onDestroy unbinds through the
		// same conn, but only for source type 1.
		bindService(serviceIntent, conn, BIND_AUTO_CREATE);
	}

	/**
	 * Source type 2 needs no extra setup here.
	 */
	private void initEditRing() {

	}

	@SuppressLint("NewApi")
	private void initNFC() {
		// 启动此组件则会响应TAG事件，会自动调用onNewIntent
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		// 接收NDEF消息
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
		IntentFilter ndef_discovered = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
		IntentFilter tech_discovered = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);

		try {
			ndef_discovered.addDataType("*/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new RuntimeException("fail", e);
		}

		// Foreground dispatch gets only the TAG_DISCOVERED filter, with Ndef as the single tech
		// list.
		mFilters = new IntentFilter[] { ndef, };
		mTechLists = new String[][] { new String[] { Ndef.class.getName() } };

		mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// A missing or disabled adapter ends the activity right after a toast.
		if (mNfcAdapter == null || mNfcAdapter.isEnabled() == false) {
			LogUtil.error("devuser/nfc", TAG_ASSIST + "NFCAdapter NULL!!!");
			Toast.makeText(mContext, "NFCAdapter NULL", Toast.LENGTH_SHORT).show();
			this.finish();
			return;
		}
	}

	/** 按下返回键按钮的时候 . */
	@Override
	public void onBackPressed() {
		// Any exception thrown while finishing is swallowed.
		try {
			this.finish();
			super.onBackPressed();
		} catch (Exception e) {

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_lock_pswd);

		mContext = this;
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "onCreate..");
		// 获取绑定Tag的UID的值
		packNameFrom = getIntent().getStringExtra("pack_name");
		uidValueFrom = getIntent().getStringExtra("uid_value");
		// epa_from must be a numeric string: 1 selects lock setup and 2 selects ring setup. A
		// value of 0 makes onCreate return before any UI or NFC setup.
		intentFrom = Integer.valueOf(getIntent().getStringExtra("epa_from"));
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "uidValue=" + uidValueFrom);
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "packName=" + packNameFrom);
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "intentFrom=" + intentFrom);
		if (uidValueFrom == null || uidValueFrom == null || intentFrom == 0) {
			LogUtil.error("devuser/nfc", TAG_ASSIST + "Wrong in onCreate..");
			return;
		}

		isThisActCloseNeed = false;

		// 得到SDCard的文件夹路径
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// AppConfig.prefix is shared across the app, and initEditLock compares the saved
			// background path against it.
			AppConfig.prefix = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			AppConfig.prefix = null;
		}

		// initUI must run before initEditLock, because initEditLock uses bgLayout and
		// mImageViewLogo.
		initUI();// 加载一些公用的UI内容，例如背景
		// 1为锁定桌面
		if (intentFrom == 1) {
			initEditLock();
		} else if (intentFrom == 2)
		{
			initEditRing();
		}

		initNFC();

	}

	@Override
	protected void onDestroy() {
		// 记得要解绑Service，否则会发生ServiceLeaks。特别是有Service跟View绑定，更易引起ServiceLeaks异常
		super.onDestroy();
		// 1为锁定桌面
		if (intentFrom == 1) {
			// Only source type 1 bound the service, so only it unbinds. Setting conn to null stops
			// a repeated call from unbinding twice.
			if (conn != null) {
				unbindService(conn);
				conn = null;
			}
		} else if (intentFrom == 2) {

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key-down event is reported as handled, the back key included.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
			return true;
		}
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {// 在nfc被激活时
		super.onNewIntent(intent);

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onNewIntent");
		// 接受NFC
		new UidVerifyTask(this, intent).execute(intent);
	}

	/** 暂停时取消此界面的nfc独占功能. */
	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onPause");
		// Foreground dispatch may only be held while the activity is resumed, so it is released
		// here and taken again in onResume.
		disableForegroundDispatch();
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			if (mImageView != null) {
				mImageView.setVisibility(View.VISIBLE);
			}

			enableForegroundDispatch();

			// 解锁成功后此界面销毁
			if (isThisActCloseNeed) {
				// The Handler belongs to the main looper, so ServiceUnlockRunnable runs there 100
				// ms later.
				new Handler().postDelayed(finishRunnable_suc, 100);
			}
		} catch (Exception e) {
			LogUtil.error("devuser/nfc", TAG_ASSIST + e);
		}
	}

	/**
	 * Shows the logo and the lock icon by default; a tap on the lock icon goes to
	 * EnterPswdClickListener.
	 */
	private void initUI() {
		bgLayout = (LinearLayout) findViewById(R.id.ll_bg);
		mImageViewLogo = (ImageView) findViewById(R.id.ll_iv);
		mImageViewLogo.setVisibility(View.VISIBLE);
		mImageView = (ImageView) findViewById(R.id.iv_lock);
		mImageView.setVisibility(View.VISIBLE);
		mImageView.setOnClickListener(new EnterPswdClickListener(this));
	}

}
