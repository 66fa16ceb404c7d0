/*
 * Runs in the background, tracking locked apps and the foreground app. onCreate sets mContext and
 * calls Init, which registers a content observer on the lock URI and a screen-off receiver,
 * creates the package lists, prepares the launch intent for EnterPswdActivity and starts a worker
 * thread with ServiceHandler. The static start and stop helpers send start commands: a stop
 * command ends the service, and any other command becomes a message to the worker. The database
 * helpers look up the tag UID stored under a "task:package" key and list the locked package names.
 * Foreground lookup uses running tasks below API 21 and the process state from API 21 on.
 */
package com.dalvevo.nfctaskediter.lock;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParameters3;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.db.SQLiteHelperOrm;
import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;
import com.j256.ormlite.dao.Dao;
import daldenex.android.lib.log.LogUtil;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WatchDogService extends Service {

	static final String TAG_ASSIST = "[" + WatchDogService.class.getSimpleName() + "]";
	/**
	 * Message code for start commands handed to the worker thread.
	 */
	private static final int CmdWatchDogService_INTENT = 0;
	private LockScreenReceiver receiver;

	Context mContext = null;
	private WatchDogBinder binder;
	private LockPackObserver observer;
	private Handler handler = null;
	private ActivityManager am = null;
	PackageManager pm = null;

	List lockPacknames = null; // 加锁应用包名链表
	/**
	 * Raw list of package strings: invokeMethodStopApp adds to it, invokeMethodStartApp removes
	 * from it and LockScreenReceiver clears it.
	 */
	List stopAppsPacknames;

	// 当前前台应用的包名和标签名
	String packName, labelName;

	String uidString = null;
	Intent pswdIntent;
	// 数据库服务
	public static DbHelper dbHelper3 = null; // 数据库
	private Dao dao_db3 = null;
	/**
	 * Holds the last full table read; getDataFromDB32 returns it unchanged when getting the DAO or
	 * the query throws.
	 */
	private List listDao_db3 = new ArrayList();
	private SQLiteHelperOrm mHelperOrm = null;

	boolean flag; // 服务运行标志
	ForegroundWatcher watcher; // started by the first start command only

	private void DeInit() {
	}

	/**
	 * mContext must already be set, because the package manager and the database helper are read
	 * through it.
	 */
	private void Init() {
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "Init into...");

		// 版本
		AppConfig.count = Build.VERSION.SDK_INT;

		// /////////////////配置变量////////////////////
		Uri uri = Uri.parse("content://com.dalvevo.nfctaskediter.lock/");
		observer = new LockPackObserver(WatchDogService.this, new Handler());
		// 第一个参数是uri的路径,第二个如果为true的话u就可以监控到uri的所有匹配的字符串(要包括规则)
		getContentResolver().registerContentObserver(uri, true, observer);

		// 在服务启动时注册一个BroadcastReceiver,锁屏时进行相应的处理
		IntentFilter filter = new IntentFilter();
		// 最高优先级
		filter.setPriority(1000);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		receiver = new LockScreenReceiver(this);
		registerReceiver(receiver, filter);

		if (dbHelper3 == null)
			dbHelper3 = new DbHelper();

		flag = true;

		// The lists are created only when absent, so a list that already exists keeps its
		// contents.
		if (lockPacknames == null)
			lockPacknames = new ArrayList();
		if (stopAppsPacknames == null) {
			stopAppsPacknames = new ArrayList();
		}

		// 初始化解锁密码锁定后的动作
		pswdIntent = new Intent(WatchDogService.this, EnterPswdActivity.class);
		// NEW_TASK is required to start an activity from a service context.
		pswdIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// 初始化androidManager,PackageManager
		am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		pm = mContext.getPackageManager();

		// Start-command messages are handled on this background looper, not on the main thread.
		HandlerThread thread = new HandlerThread("work thread");
		thread.start();
		handler = new ServiceHandler(this, thread.getLooper());
	}

	/**
	 * Builds the key as taskTakenId + ":" + package, so task "3" and "org.sample.app" give
	 * "3:org.sample.app", and reads the matching rows through the ORM DAO. A missing DAO or a DAO
	 * error returns null, and a failed query leaves the list empty, which also gives null. When
	 * several rows match, the UID of the last row is returned.
	 */
	final String findTheMatchUID(String lockAPPPackageNameString, String taskTakenId) {
		if (dbHelper3 == null) {
			dbHelper3 = new DbHelper();
		}

		String uid = null;
		String contentString = taskTakenId + ":" + lockAPPPackageNameString;
		LogUtil.info("devuser/nfc", TAG_ASSIST + "contentString=" + contentString);

		List dataFromDB3_temp = new ArrayList();

		try {
			dao_db3 = getHelper().getSimpleDataDao3();
			if (dao_db3 == null) {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}

		try {
			dataFromDB3_temp = dao_db3.queryForEq("_content", contentString);
		} catch (SQLException e) {
			LogUtil.error("devuser/nfc", TAG_ASSIST + "dao_db3.queryForEq error!");
			e.printStackTrace();
		}

		for (DBParameters3 temp : (List<DBParameters3>) dataFromDB3_temp) {

			uid = temp.getUID();
			LogUtil.warn("devuser/nfc", TAG_ASSIST + "------------");
			LogUtil.info("devuser/nfc", TAG_ASSIST + "type=" + temp.getType());
			LogUtil.info("devuser/nfc", TAG_ASSIST + "action=" + temp.getAction());
			LogUtil.info("devuser/nfc", TAG_ASSIST + "date=" + temp.getDate());
			LogUtil.info("devuser/nfc", TAG_ASSIST + "uid=" + uid);
		}

		return uid;
	}

	/**
	 * Same key, same last-row rule, but the rows come from DbHelper.queryForEq instead of the ORM
	 * DAO.
	 */
	private String findTheMatchUID2(String lockAPPPackageNameString, String taskTakenId) {
		if (dbHelper3 == null) {
			dbHelper3 = new DbHelper();
		}

		String uid = null;
		String contentString = taskTakenId + ":" + lockAPPPackageNameString;
		LogUtil.info("devuser/nfc", TAG_ASSIST + "contentString=" + contentString);
		List<DBParameters3> dataFromDB3_temp = new ArrayList<DBParameters3>();
		dataFromDB3_temp = dbHelper3.queryForEq(DBParameters3.class, "_content", contentString);

		for (DBParameters3 temp : dataFromDB3_temp) {

			uid = temp.getUID();
			LogUtil.warn("devuser/nfc", TAG_ASSIST + "------------");
			LogUtil.info("devuser/nfc", TAG_ASSIST + "type=" + temp.getType());
			LogUtil.info("devuser/nfc", TAG_ASSIST + "action=" + temp.getAction());
			LogUtil.info("devuser/nfc", TAG_ASSIST + "date=" + temp.getDate());
			LogUtil.info("devuser/nfc", TAG_ASSIST + "uid=" + uid);
		}

		return uid;
	}

	/**
	 * @功能描述 从数据库中获取指定字段从而间接获取锁定/解锁列表的内容
	 */
	private List getDataFromDB32() {
		try {
			dao_db3 = getHelper().getSimpleDataDao3();
			if (dao_db3 == null) {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return listDao_db3;
		}

		try {
			listDao_db3 = dao_db3.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		int lockapp_num = listDao_db3.size();
		LogUtil.warn("devuser/nfc", TAG_ASSIST + "lockapp_num=" + lockapp_num);

		return listDao_db3;
	}

	/**
	 * @功能描述 数据库中列表的内容封装成集合
	 */
	final ArrayList getDataFromDB3_2() {
		ArrayList list = new ArrayList();
		List<DBParameters3> listDao3 = getDataFromDB32();
		for (DBParameters3 temp : listDao3) {
			LogUtil.error("devuser/nfc", TAG_ASSIST + "content=" + temp.getContent());
			String contentString = temp.getContent();
			String[] mySplitString = contentString.split(":");
			String pkgNameString = null;
			pkgNameString = mySplitString[1];
			LogUtil.error("devuser/nfc", TAG_ASSIST + "pkgNameString=" + pkgNameString);
			list.add(pkgNameString);
		}

		return list;
	}

	/**
	 * 首次调用时获取数据库帮助类，其余情况直接使用
	 */
	private SQLiteHelperOrm getHelper() {
		if (mHelperOrm == null) {
			mHelperOrm = SQLiteHelperOrm.getHelper(mContext);
		}
		return mHelperOrm;
	}

	/**
	 * Reads the processState field by reflection and returns the first foreground-importance
	 * process whose state is 2. If the field lookup fails, processState stays null and every
	 * getInt call throws and is ignored. The state then never matches and the method returns null;
	 * any other failure also returns null.
	 */
	private ActivityManager.RunningAppProcessInfo getTopRunningAppProcessInfo() {
		ActivityManager activityManager = null;
		Field processState = null;

		try {
			processState = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
		} catch (Exception e) {
		}

		try {
			activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> listOfProcesses = activityManager.getRunningAppProcesses();

			if (listOfProcesses == null) {
				return null;
			}
			for (ActivityManager.RunningAppProcessInfo process : listOfProcesses) {
				if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					continue;
				}

				Integer state = null;
				try {
					state = processState.getInt(process);
				} catch (Exception e) {
				}

				// PROCESS_STATE_TOP = 2;
				if (state != null && state == 2) {
					return process;
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 获取当前工作选项
	 */
	private ActivityManager.RunningTaskInfo getTopTask() {
		// Asks for one running task and takes the first entry, which is the top task.
		ActivityManager.RunningTaskInfo currentTask = am.getRunningTasks(1).get(0);
		return currentTask;
	}

	/**
	 * 当startApp/unlockApp时要做的工作
	 * 查看packName是否包含于stopAppsPacknames，如果包含，则删除discardpackName
	 * 
	 * @param discardpackName 废弃的将被启动的包名
	 */
	private void invokeMethodStartApp(String discardpackName) {
		// 当packname包含于stopAppsPacknames时，stopAppsPacknames删除packName
		if (stopAppsPacknames.contains(discardpackName)) {
			stopAppsPacknames.remove(discardpackName);
		}
	}

	/**
	 * 当stopApp/lockApp要做的工作
	 * 直接将应用packName存入stopAppsPacknames
	 * 
	 * @param lockpackName 将被加锁的包名
	 */
	final void invokeMethodStopApp(String lockpackName) {
		// Adds without checking for duplicates.
		stopAppsPacknames.add(lockpackName);
	}

	/**
	 * 手机版本低于5.0还用以前的方法
	 */
	private void oldGetPkgNameMethod() {
		// From API 21 on, the foreground process name is used as the package name. If no process
		// matches, packName and labelName keep their previous values.
		if (AppConfig.count >= 21) // 5.0 >> 21
		{
			ActivityManager.RunningAppProcessInfo forgroundInfo = getTopRunningAppProcessInfo();
			if (forgroundInfo == null) {
				return;
			}
			try {
				packName = forgroundInfo.processName;
				labelName = AppUtils.getAppLabel(pm, packName);

			} catch (Exception e) {
				LogUtil.error("devuser/nfc", TAG_ASSIST + "packname1=" + packName);
			}
		} else {
			// Below API 21, the package of the top task's top activity is used.
			packName = (getTopTask().topActivity).getPackageName();
			labelName = AppUtils.getAppLabel(pm, packName);
		}
	}

	/**
	 * Both helpers go through startService; the action string decides in onStartCommand whether
	 * the service queues work or stops itself.
	 */
	public static void startWatchDogService(Context mContext) {
		Intent intent = new Intent(mContext, WatchDogService.class);
		intent.setAction("StartWatchDog");
		mContext.startService(intent);
	}

	public static void stopWatchDogService(Context mContext) {
		Intent intent = new Intent(mContext, WatchDogService.class);
		intent.setAction("StopWatchDog");
		mContext.startService(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// 服务的多次绑定始终是同一个onBind返回的对象
		binder = new WatchDogBinder(this);
		return binder;
	}

	@Override
	public void onCreate() {
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "onCreate into...");

		// mContext must be assigned before Init, which reads the package manager from it.
		mContext = this;

		Init();

		super.onCreate();
	}

	@Override
	public void onDestroy() {

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "onDestroy into...");
		// Sends the shutdown broadcast before the observer and receiver that Init registered are
		// unregistered.
		sendBroadcast(new Intent("com.nfcdev.watchdogservice.destroy"));

		flag = false;
		getContentResolver().unregisterContentObserver(observer);
		observer = null;

		// 反注册broadcastreceiver
		unregisterReceiver(receiver);

		super.onDestroy();
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "onStart into...");
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// startId 表示这个Service从启动到现在的该Service所有启动操作（调用startService）的次数
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "onStartCommand into...");
		// A StopWatchDog intent stops the service without queuing any work. A null intent, as
		// delivered on a sticky restart, is treated as a start.
		if (intent != null && "StopWatchDog".equals(intent.getAction())) {
			stopSelf();
			return START_NOT_STICKY;
		}

		// Hands startId to ServiceHandler in arg1, with what set to 0.
		Message msg = handler.obtainMessage();
		msg.arg1 = startId;
		msg.what = CmdWatchDogService_INTENT;
		msg.sendToTarget();
		return super.onStartCommand(intent, START_STICKY, startId);
	}
}
