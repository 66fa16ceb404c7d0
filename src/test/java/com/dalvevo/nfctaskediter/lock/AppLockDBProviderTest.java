/*
 * Drives the lock content provider through a ContentResolver. ADD inserts a uid and a
 * "label:package" content string; DELETE removes the row matching a given uid and content. A
 * created WatchDogService's lockPacknames is checked, after idling the main looper, to follow the
 * table. The second test checks that an insert keeps the SQLiteHelperOrm instance returned by
 * getHelper. The shared helper is reset both before and after each test.
 */
package com.dalvevo.nfctaskediter.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;

import com.dalvevo.nfctaskediter.db.SQLiteHelperOrm;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockDBProviderTest {

	/**
	 * Pads "04A1B2C3" on the left with spaces to 50 characters, then turns those spaces into
	 * zeros: 42 zeros followed by 04A1B2C3.
	 */
	private static final String KEY = String.format("%50s", "04A1B2C3").replace(' ', '0');

	private static void lock(ContentResolver resolver, String content) {
		ContentValues values = new ContentValues();
		values.put("uid", KEY);
		values.put("content", content);
		resolver.insert(Uri.parse("content://com.dalvevo.nfctaskediter.lock/ADD"), values);
	}

	@Before
	@After
	public void resetDatabaseHelper() {
		LockTestApps.resetOrmHelper();
	}

	@Test
	public void addAndDeleteChangeOnlyTheGivenAppAndTheWatchdogFollows() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		WatchDogService watchDog = Robolectric.buildService(WatchDogService.class).create().get();
		ContentResolver resolver = app.getContentResolver();

		// Two locks under one uid; lockPacknames should list the part after the colon, in
		// insertion order.
		lock(resolver, "Bank:org.example.bank");
		lock(resolver, "Mail:org.example.mail");
		// lockPacknames is only checked after pending main-thread work has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("org.example.bank", "org.example.mail"), watchDog.lockPacknames);

		// Selection args are the uid and then the exact content string; only the Bank row is
		// removed.
		resolver.delete(Uri.parse("content://com.dalvevo.nfctaskediter.lock/DELETE"), null,
				new String[] { KEY, "Bank:org.example.bank" });
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, LockTestApps.lockRows(app).size());
		assertEquals("Mail:org.example.mail", LockTestApps.lockRows(app).get(0).getContent());
		assertEquals(Arrays.asList("org.example.mail"), watchDog.lockPacknames);
		watchDog.flag = false;
	}

	@Test
	public void addingALockKeepsTheSharedDatabaseHelper() {
		Application app = RuntimeEnvironment.getApplication();
		SQLiteHelperOrm shared = SQLiteHelperOrm.getHelper(app);

		lock(app.getContentResolver(), "Bank:org.example.bank");

		// Same object, not merely an equal one.
		assertSame(shared, SQLiteHelperOrm.getHelper(app));
	}
}
