package com.dalvevo.nfctaskediter.lock;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dalvevo.nfctaskediter.db.DBParameters3;
import com.dalvevo.nfctaskediter.db.SQLiteHelperOrm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Test fixture: installs a launcher app on the device and reads the app-lock rows. */
public final class LockTestApps {

	private LockTestApps() {
	}

	public static void installLauncherApp(Context context, String pkg, String label) {
		ApplicationInfo ai = new ApplicationInfo();
		ai.packageName = pkg;
		ai.nonLocalizedLabel = label;
		ActivityInfo act = new ActivityInfo();
		act.packageName = pkg;
		act.name = pkg + ".Main";
		act.applicationInfo = ai;
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		pi.applicationInfo = ai;
		shadowOf(context.getPackageManager()).installPackage(pi);
		shadowOf(context.getPackageManager()).addOrUpdateActivity(act);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context.getPackageManager())
				.addIntentFilterForActivity(new ComponentName(pkg, act.name), filter);
	}

	/**
	 * SQLiteHelperOrm keeps one helper in a static field until every getHelper is closed; screens
	 * such as LockActivity and WatchDogService never close theirs, so a later test (a new
	 * application, a new database) would get the last test's helper. Drops it between tests.
	 */
	public static void resetOrmHelper() {
		try {
			Field helper = SQLiteHelperOrm.class.getDeclaredField("helper");
			helper.setAccessible(true);
			helper.set(null, null);
			Field counter = SQLiteHelperOrm.class.getDeclaredField("usageCounter");
			counter.setAccessible(true);
			((AtomicInteger) counter.get(null)).set(0);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static List<DBParameters3> lockRows(Context context) throws Exception {
		SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
		try {
			return helper.getSimpleDataDao3().queryForAll();
		} finally {
			helper.close();
		}
	}
}
