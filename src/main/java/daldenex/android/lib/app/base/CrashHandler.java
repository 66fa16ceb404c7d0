/*
 * Replaces the process-wide uncaught-exception handler so that a crash shows a toast, gathers app
 * and device details, logs them with the stack trace, writes them to a file on external storage
 * and then kills the process. init must run first: it stores the context used by every later step,
 * keeps the previous handler and resolves the app label used in the file name. customInfo is
 * filled by collectDeviceInfo and read by saveCrashLog, so their order in handleException matters.
 */
package daldenex.android.lib.app.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import daldenex.android.lib.log.Logger;

public class CrashHandler implements UncaughtExceptionHandler{
	
	/**
	 * Created eagerly, so getInstance normally returns this same object.
	 */
	private static CrashHandler instance = new CrashHandler();
	/**
	 * Handler that was installed before init; called only when handleException returns false.
	 */
	private UncaughtExceptionHandler defaultHandler;
	Context context;
	
	/**
	 * Entries persist across calls; repeated keys are overwritten rather than duplicated.
	 */
	private Map<String, String> customInfo = new HashMap<String, String>();
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	
	String appName=null;
	
	private Properties properties = new Properties();
	
	private CrashHandler() {}
	
	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}
	
	/** 保存错误日志 */
	private String saveCrashLog(Throwable ex) {
		final StringBuffer sb = new StringBuffer();
		// Each entry becomes a key=value line ending in CRLF, placed before the stack traces.
		for (Map.Entry<String, String> entry : customInfo.entrySet()) {
			sb.append(entry.getKey() + "=" + entry.getValue() + "\r\n");
		}
		
		final Writer writer = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		// Each nested cause is also printed, walking getCause until it returns null.
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		
		final String result = writer.toString();
		sb.append(result);
		Logger.error(sb.toString());
		
		String time = dateFormat.format(new Date());
		if(appName==null){
			appName="UnKnownName";
		}
		// Name has the form appName-crash-yyyy-MM-dd-HH-mm-ss-.log, with UnKnownName when no label
		// was resolved.
		String fileName = appName + "-crash-" + time + "-.log";
		
		// Without mounted external storage nothing is written and null is returned; write errors
		// also fall through to null.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				final String path = Environment.getExternalStorageDirectory()
						+ "/crash";
				
				final File crash = new File(path);
				if (!crash.exists()) {
					crash.mkdir();
				}
				
				final FileOutputStream fos = new FileOutputStream(crash
						+ File.separator + fileName);
				try {
					fos.write(sb.toString().getBytes());
				} finally {
					fos.close();
				}
				return fileName;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public void init(final Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		PackageManager pm = this.context.getPackageManager();
		try {
			
	        appName = pm.getApplicationLabel(
	                pm.getApplicationInfo( 
	                        this.context.getApplicationInfo().processName, PackageManager.GET_META_DATA 
	                )).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Null input returns false; anything else returns true after the toast thread starts, device
	 * info is collected and the log saved.
	 */
	public boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		} else {
			new CrashToastThread(this).start();
			collectDeviceInfo(context);
			saveCrashLog(ex);
			return true;
		}
	}
	
	public void collectDeviceInfo(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				customInfo.put("versionName", versionName);
				customInfo.put("versionCode", versionCode);
				customInfo.put("processName", this.context.getApplicationInfo().processName);
				customInfo.put("Product_Model", Build.MODEL
						+ "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE);
			}
			
		} catch (PackageManager.NameNotFoundException e) { 
			e.printStackTrace();
		}
		
		// Every declared field of Build is copied into customInfo; get ignores its argument for
		// static fields.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				customInfo.put(field.getName(), field.get("").toString());
				Logger.debug(field.getName()+":"+field.get(""));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		
		// Only a null throwable with a saved previous handler reaches that handler; every other
		// case sleeps 3000 ms, leaving the toast thread time to show its message, then kills the
		// process.
		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			// 退出程序
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

	
}
