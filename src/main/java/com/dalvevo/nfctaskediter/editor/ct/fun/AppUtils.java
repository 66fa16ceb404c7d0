/*
 * Static helpers that query the Android PackageManager and ActivityManager to build lists of
 * QuickStartItem entries for installed apps and launcher activities, to check whether a package is
 * installed or in the foreground, and to launch apps. The list builders sort platform results by
 * display name and wrap each entry in a QuickStartItem holding label, icon and package name. The
 * activity lists also carry an explicit component Intent. openActivity calls isPackageInstalled
 * before starting anything, and openApp calls isTopActivity so that an app already in front is not
 * launched again. No state is shared beyond the constant log prefix.
 */
package com.dalvevo.nfctaskediter.editor.ct.fun;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import com.dalvevo.nfctaskediter.util.WildcardMatcher;
import daldenex.android.lib.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppUtils {

	/**
	 * Prefix for every log message in this class, built from the simple class name, so it reads
	 * [AppUtils].
	 */
	private static final String logTag = "["
			+ AppUtils.class.getSimpleName() + "]";

	/**
	 * Starts one named activity of a package by explicit class name. Returns 0 when startActivity
	 * returned without throwing, and -1 when the package is not installed or the start threw.
	 * NEW_TASK is required when the context is not an Activity. REORDER_TO_FRONT brings an
	 * existing instance of the activity forward instead of stacking a new one.
	 */
	public static int openActivity(Context context, String activityName,
			String packageName) {
		LogUtil.info("tasklog/nfc",
				logTag + "into OpenAppByActivityName,activityName="
						+ activityName + ",packageName=" + packageName);
		int result = -1;
		// The installed check scans the whole package list, so an unknown, null or empty package
		// name returns -1 without any start attempt.
		if (isPackageInstalled(context, packageName)) {
			Intent intent = new Intent(
					Intent.ACTION_VIEW);
			intent.setClassName(packageName, activityName);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			try {
				context.startActivity(intent);
				result = 0;
			} catch (Exception e) {
				LogUtil.error("tasklog/nfc", logTag + "OpenAppByActivityName error...");
			}
		}
		return result;
	}

	/**
	 * Builds an application-level entry: the subtitle holds the package name, and no description
	 * or Intent is set, unlike the activity entries built further down.
	 */
	private static QuickStartItem toAppEntry(PackageManager pm,
			ApplicationInfo info) {
		QuickStartItem item = new QuickStartItem();
		item.setLabel(info.loadLabel(pm).toString());
		item.setIcon(info.loadIcon(pm));
		item.setSubtitle(info.packageName);
		return item;
	}

	/**
	 * Returns the app's display label, or null when the package is not found. The lookup failure
	 * is logged, not rethrown, so callers must handle null.
	 */
	public static String getAppLabel(PackageManager pm, String pkgName) {
		String result = null;
		try {
			result = pm.getApplicationInfo(pkgName, 0).loadLabel(pm)
					.toString();
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.error("tasklog/nfc", logTag + "wrong, getAppLabelName.." + e);
		}
		return result;
	}

	/**
	 * Lists applications filtered by appType: 0 gives all, 1 those with FLAG_SYSTEM, 2 those
	 * without it, and 3 those flagged as installed on external storage. Any other value returns
	 * null rather than an empty list. GET_UNINSTALLED_PACKAGES also includes apps removed with
	 * their data kept. Sorting happens once before the switch, so every filtered list keeps
	 * display-name order.
	 */
	public static ArrayList listInstalledApps(Context context, int appType) {
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> installedApps = pm
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		Collections.sort(installedApps,
				new ApplicationInfo.DisplayNameComparator(pm));
		ArrayList<QuickStartItem> resultList = new ArrayList<QuickStartItem>();
		switch (appType) {
		case 0:
			resultList.clear();
			// 获取所有app
			for (ApplicationInfo applicationInfo : installedApps) {
				resultList.add(toAppEntry(pm, applicationInfo));
			}
			break;
		case 1:
			resultList.clear();
			// 获取所有系统app
			for (ApplicationInfo applicationInfo : installedApps) {
				if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					resultList.add(toAppEntry(pm, applicationInfo));
				}
			}
			break;
		case 2:
			resultList.clear();
			// 获取所有非系统app
			for (ApplicationInfo applicationInfo : installedApps) {
				// A flags value masked with FLAG_SYSTEM is either zero or that positive bit, so <=
				// 0 selects exactly the apps without the system flag.
				if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
					resultList.add(toAppEntry(pm, applicationInfo));
				}
			}
			break;
		case 3:
			resultList.clear();
			// 获取所有已安装到sdcard的app
			for (ApplicationInfo applicationInfo : installedApps) {
				if ((applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
					resultList.add(toAppEntry(pm, applicationInfo));
				}
			}
			break;
		default:
			resultList = null;
			break;
		}
		return resultList;
	}

	/**
	 * Collects every launcher-category activity sorted by label, minus three groups: two fixed
	 * package names, a fixed set of messaging, dialer, contacts, clock and calendar packages plus
	 * wildcard matches such as com.x.mms, and any package listed in appLockList. appLockList is
	 * treated as a list of strings and must not be null, because its size is logged before the
	 * loop.
	 */
	@SuppressLint("NewApi")
	public static ArrayList getLauncherActivitiesExcept(Context context,
			List appLockList) {
		ArrayList resultList = new ArrayList<QuickStartItem>();
		Boolean lockState = false;
		PackageManager packageManager = context.getPackageManager();
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
				mainIntent, 0);
		Collections.sort(resolveInfos,
				new ResolveInfo.DisplayNameComparator(packageManager));
		if (resultList != null) {
			resultList.clear();
			// Get all activity and store the component
			LogUtil.info("tasklog/nfc", logTag + "resolveInfos.length="
					+ resolveInfos.size() + ",lockPkgNames.length="
					+ appLockList.size());
			for (ResolveInfo resolveInfo : resolveInfos) {
				String activityName = resolveInfo.activityInfo.name;
				String pkgName = resolveInfo.activityInfo.packageName;
				String appLabel = resolveInfo.loadLabel(packageManager)
						.toString();
				Drawable icon = resolveInfo.loadIcon(packageManager);
				// 如果该栏目属于nfctask本身就略过，或者用户自己设置的不需要增加到quickstart中的plan栏列表,不过常用管家和拨号程序
				if (pkgName.equals("com.android.nfctaskediter")
						|| pkgName.equals("com.obnonix.timer")) {
					LogUtil.debug("tasklog/nfc", logTag
							+ "pkgName.equals(com.dalvevo.nfctaskediter)");
					continue;
				} else if (pkgName.equals("com.android.mms")
						|| pkgName.equals("com.google.android.dialer")
						|| pkgName.equals("com.google.android.deskclock")
						|| pkgName.equals("com.samsung.dialer")
						|| pkgName.equals("com.android.contacts")
						|| pkgName.equals("com.google.android.calendar")
						|| WildcardMatcher.matches(pkgName, "com.**.mms")
						|| WildcardMatcher.matches(pkgName, "com.**.dialer")
						|| WildcardMatcher.matches(pkgName, "com.**.contacts")) {
					LogUtil.warn("tasklog/nfc", logTag + "pkgName.equals="
							+ pkgName);
					continue;
				}
				Intent intent = new Intent();
				// lockState becomes true only when an entry equals pkgName exactly. A non-matching
				// entry resets it to false before the next comparison, and a match stops the scan.
				for (String str : (List<String>) appLockList) { // 把已经Lock的应用排除在外
					if (pkgName.equals(str)) {
						lockState = true;
						break;
					}
					lockState = false;
				}
				if (lockState == true) {
					continue;
				}
				// The explicit component lets the stored Intent later start this exact activity
				// rather than resolving by action.
				intent.setComponent(new ComponentName(pkgName, activityName));
				// store the activity info
				QuickStartItem item = new QuickStartItem();
				item.setLabel(appLabel);
				item.setDescription(activityName);
				item.setSubtitle(pkgName);
				item.setIcon(icon);
				item.setIntent(intent);
				resultList.add(item);
			}
		}
		return resultList;
	}

	/**
	 * Lists every activity declared in the given package's manifest, whether or not it is a
	 * launcher entry. Throws NameNotFoundException when the package is absent, and returns an
	 * empty list when the package declares no activities, because activities is then null.
	 */
	@SuppressLint("NewApi")
	public static List getActivityList(Context context, String packageName)
			throws PackageManager.NameNotFoundException {
		List mList = new ArrayList<QuickStartItem>();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager pm = context.getPackageManager();
		PackageInfo packInfo = pm.getPackageInfo(packageName,
				PackageManager.GET_ACTIVITIES);
		ApplicationInfo appInfo = packInfo.applicationInfo;
		ActivityInfo[] activitys = packInfo.activities;
		if (mList != null && activitys != null) {
			mList.clear();
			// Get all activity and store the component
			LogUtil.info("tasklog/nfc", logTag + "mList.length=" + activitys.length);
			for (ActivityInfo targetActivity : activitys) {
				if (null == targetActivity.targetActivity) {

				}
				String activityName = targetActivity.name;
				String pkgName = targetActivity.packageName;
				String appLabel = targetActivity.loadLabel(pm).toString();
				Drawable icon = targetActivity.loadIcon(pm);

				Intent intent = new Intent();
				// Like the launcher list builders, each entry gets an explicit component Intent,
				// with the activity class as description and the package as subtitle.
				intent.setComponent(new ComponentName(pkgName, activityName));
				LogUtil.info("tasklog/nfc", logTag + "getActivityList,pkgName=" + pkgName);
				LogUtil.info("tasklog/nfc", logTag + "getActivityList,activityName=" + activityName);
				LogUtil.info("tasklog/nfc", logTag + "getActivityList,appLabel=" + appLabel);
				LogUtil.debug("tasklog/nfc", logTag + "getActivityList,targetActivity=" + targetActivity.targetActivity);
				LogUtil.debug("tasklog/nfc", logTag + "getActivityList,parentActivityName=" + targetActivity.parentActivityName);
				LogUtil.debug("tasklog/nfc", logTag + "getActivityList,processName=" + targetActivity.processName);
				if (pkgName.indexOf("air.adobe.flex") >= 0) {
				} else if (pkgName.equals("com.google.android.apps.maps")) {
				}
				QuickStartItem item = new QuickStartItem();
				item.setDescription(activityName);
				item.setLabel(appLabel);
				item.setSubtitle(pkgName);
				item.setIcon(icon);
				item.setIntent(intent);
				mList.add(item);
			}
		}
		return mList;
	}

	/**
	 * Checks whether a dialer or the AutoMessage log list is among the running tasks.
	 */
	public static boolean isAppRunning(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for as many tasks as the system will report. The wildcard checks
		// use each task's base activity package, while the fixed component check compares the top
		// activity's string form case-insensitively. The first match ends the scan.
		List<ActivityManager.RunningTaskInfo> rt = am.getRunningTasks(Integer.MAX_VALUE);
		LogUtil.debug("tasklog/nfc", logTag + "isAppRunning into...");
		boolean isAppRunning = false;
		for (ActivityManager.RunningTaskInfo runningTaskInfo : rt) {
			String baseName = runningTaskInfo.baseActivity.getPackageName();
			if (WildcardMatcher.matches(baseName,
					"com.**.dialer")) {
				LogUtil.debug("tasklog/nfc", logTag + "isAppRunning true-1");
				isAppRunning = true;
				break;
			} else if (runningTaskInfo.topActivity.toString()
					.equalsIgnoreCase("ComponentInfo{com.lyo.AutoMessage/com.lyo.AutoMessage.TextLogList}")) {
				LogUtil.debug("tasklog/nfc", logTag + "isAppRunning true-2");
				isAppRunning = true;
				break;
			}else if (WildcardMatcher.matches(baseName,
					"com.**.dialer2")) {
				LogUtil.debug("tasklog/nfc", logTag + "isAppRunning true-3");
				isAppRunning = true;
				break;
			}
		}
		return isAppRunning;
	}

	/**
	 * Same as getLauncherActivitiesExcept without any exclusions. Every launcher activity, sorted
	 * by label, becomes an item with label, activity class, package, icon and an explicit
	 * component Intent.
	 */
	@SuppressLint("NewApi")
	public static List getLauncherActivities(Context context) {
		ArrayList resultList = new ArrayList<QuickStartItem>();
		PackageManager packageManager = context.getPackageManager();
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
				mainIntent, 0);
		Collections.sort(resolveInfos,
				new ResolveInfo.DisplayNameComparator(packageManager));
		if (resultList != null) {
			resultList.clear();
			LogUtil.warn("tasklog/nfc", logTag + "resolveInfos.length="
					+ resolveInfos.size());
			for (ResolveInfo rinfo : resolveInfos) {
				String activityName = rinfo.activityInfo.name;
				String pkgName = rinfo.activityInfo.packageName;
				String appLabel = rinfo.loadLabel(packageManager).toString();
				Drawable icon = rinfo.loadIcon(packageManager);
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(pkgName, activityName));
				// store the activity info
				QuickStartItem item = new QuickStartItem();
				item.setLabel(appLabel);
				item.setDescription(activityName);
				item.setSubtitle(pkgName);
				item.setIcon(icon);
				item.setIntent(intent);
				resultList.add(item);
			}
		}
		return resultList;
	}

	/**
	 * Returns false for a null or empty name without querying. Otherwise it scans all installed
	 * packages with an exact, case-sensitive comparison and stops at the first match.
	 */
	public static boolean isPackageInstalled(Context context, String pkg) {
		boolean result = false;

		if (pkg == null || pkg.length() == 0) {
			return false;
		}

		List<PackageInfo> pkgList = context.getPackageManager()
				.getInstalledPackages(0);

		if (pkgList != null) {
			for (int i = 0; i < pkgList.size(); i++) {
				PackageInfo pI = pkgList.get(i);
				if (pkg.equals(pI.packageName)) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * method to check if the app is top activity.
	 * 
	 * @param context
	 * @param packageName
	 * @return boolean true if the package is on top
	 */
	public static boolean isTopActivity(Context context, String packageName) {
		LogUtil.info("tasklog/nfc", logTag + "into isTopActivity");
		ActivityManager manager = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);
		// Only the most recent task is requested, so just its top activity's package is compared.
		// An empty task list gives false, and packageName must not be null because equals is
		// called on it.
		List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);

		if (runningTaskInfo.size() > 0) {
			LogUtil.info("tasklog/nfc",
					logTag
							+ "the TopActivity PackageName="
							+ runningTaskInfo.get(0).topActivity
									.getPackageName());
			if (packageName.equals(runningTaskInfo.get(0).topActivity
					.getPackageName()))
				return true;
		}

		return false;
	}

	/**
	 * Has three outcomes. If the package already owns the top activity, it only logs. If the
	 * package has a launch Intent, that Intent is started. Otherwise a market details view for the
	 * package id is opened, and a missing handler for it is logged rather than thrown.
	 */
	public static void openApp(Context context, String packageName) {
		LogUtil.info("tasklog/nfc",
				logTag + "into OpenApp,OpenAppByPackageName=" + packageName);
		if (isTopActivity(context, packageName)) {
			// 应用已经打开
			LogUtil.info("tasklog/nfc",
					logTag + "Your application have been opened already!");
		} else {
			Intent intent = context.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			if (intent != null) {
				// 应用已安装
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Unlike the market branch, this start is not wrapped in a try, so a failure to
				// start propagates to the caller.
				context.startActivity(intent);
			} else {
				// 应用从未安装
				Intent faultIntent = new Intent(
						Intent.ACTION_VIEW);
				faultIntent.setData(Uri.parse("market://details?id="
						+ packageName));
				faultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(faultIntent);
				} catch (ActivityNotFoundException e) {
					LogUtil.error("tasklog/nfc", logTag + "OpenApp error..." + e);
				}
			}
		}
	}
}
