/*
 * Checks that LockActivity moves an app between its two lists and writes or deletes a lock row for
 * the tag key in AppConfig.key. A launcher app is installed through LockTestApps, and the
 * activity's loader fills listview1 from another thread. Tapping the app there stores a
 * DBParameters3 row and moves it to listview2, and tapping it there deletes the row again.
 */
package com.dalvevo.nfctaskediter.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParameters3;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import com.dalvevo.nfctaskediter.lock.LockTestApps;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockEditorTest {

	private static final String KEY = "000000000000000000000000000000000000000004A1B2C3D4";

	/** Waits for the loader thread to hand the unlocked apps to the main thread. */
	private static void waitForList(LockActivity activity) throws InterruptedException {
		// Up to 200 rounds of 10 ms, about 2 s, with the main looper idled each round until
		// listview1 has an adapter.
		for (int i = 0; i < 200 && activity.listview1.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(activity.listview1.getAdapter());
	}

	private static int position(android.widget.ListView list, String pkg) {
		for (int i = 0; i < list.getCount(); i++) {
			// Items are matched on the subtitle, which holds the package name; -1 means the
			// package is not in that list.
			if (pkg.equals(((QuickStartItem) list.getItemAtPosition(i)).getSubtitle())) {
				return i;
			}
		}
		return -1;
	}

	@Before
	@After
	public void resetDatabaseHelper() {
		LockTestApps.resetOrmHelper();
	}

	@Test
	public void tappingAnAppLocksItForTheTagAndTappingItAgainUnlocksIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		LockTestApps.installLauncherApp(context, "org.example.notes", "Notes");
		AppConfig.key = KEY;

		LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
		waitForList(activity);
		int pos = position(activity.listview1, "org.example.notes");
		// The position is also passed as the item id.
		activity.listview1.performItemClick(null, pos, pos);
		shadowOf(Looper.getMainLooper()).idle();

		List<DBParameters3> rows = LockTestApps.lockRows(context);
		assertEquals(1, rows.size());
		assertEquals(KEY, rows.get(0).getUID());
		// The row content is the app label and the package name joined by a colon.
		assertEquals("Notes:org.example.notes", rows.get(0).getContent());
		assertEquals(-1, position(activity.listview1, "org.example.notes"));
		assertEquals(0, position(activity.listview2, "org.example.notes"));

		activity.listview2.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, LockTestApps.lockRows(context).size());
	}
}
