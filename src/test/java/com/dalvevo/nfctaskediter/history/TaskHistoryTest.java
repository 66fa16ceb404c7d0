/*
 * Checks the history screen over three tables. seedRows stores one qs row (DBParameters1), one ct
 * row (DBParameters2) and one al row (DBParameters4), then opens HistoryActivity as the drawer
 * would. The tests use choose to tap a row and pick an option from its dialog, then check the
 * tables and the adapter count. The write-again test turns on shadow NFC, sends AsyncTasks to a
 * paused executor, and presents a memory tag to WriteAgainActivity. It then polls for a copy of
 * the qs row under the tag's padded uid.
 */
package com.dalvevo.nfctaskediter.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DBParameters4;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.lock.LockTestApps;
import com.dalvevo.nfctaskediter.util.ContentUtil;
import com.obnonix.nail.R;

import java.time.Duration;
import java.util.List;

import host.nfc.MemoryNfcTag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/** Task history: the drawer opens HistoryActivity over the qs, ct and al rows; delete, clear all, write again. */
@RunWith(RobolectricTestRunner.class)
public class TaskHistoryTest {

	/**
	 * Each uid is its hex string left-padded with zeros to 50 characters; for example, "04A1B2C3"
	 * becomes 42 zeros followed by those 8 characters.
	 */
	static final String QS_UID = ContentUtil.padLeftZeros("04A1B2C3", 50);
	static final String CT_UID = ContentUtil.padLeftZeros("04D4E5F6", 50);
	static final String AL_UID = ContentUtil.padLeftZeros("0477AA01", 50);

	final Application app = RuntimeEnvironment.getApplication();
	final DbHelper db = new DbHelper();
	ActivityController<HistoryActivity> history;

	@Before
	public void seedRows() throws Exception {
		// The shared ORM helper is static and outlives the application of an earlier test.
		LockTestApps.resetOrmHelper();
		// The last argument, 6, is the action that the write-again test expects on the copied row.
		db.create(new DBParameters1(1, QS_UID, "http://www.vendor.example/", 6));
		// ct content is a one-entry JSON list, and the name is "Office".
		db.create(new DBParameters2(2, CT_UID, "{\"TaskEditerDB\":[{\"KEY_TYPE\":1,\"KEY_DATA\":\"0\"}]}", 0, "Office"));
		// "Wake up" is expected as the alarm row's second line.
		db.create(new DBParameters4(4, AL_UID, "{}", 0, "Wake up"));
		// The activity_from extra marks the start as coming from the drawer.
		Intent fromDrawer = new Intent(app, HistoryActivity.class).putExtra("activity_from", "DrawerView");
		history = Robolectric.buildActivity(HistoryActivity.class, fromDrawer).setup();
	}

	@After
	public void closeHistory() {
		// Running the lifecycle down to destroy keeps this test's activity from lingering into the
		// next one.
		history.pause().stop().destroy();
	}

	ListView list() {
		return (ListView) history.get().findViewById(R.id.ah_listview);
	}

	/** Taps row position and picks option which of the row dialog. */
	void choose(int position, int which) {
		ListView list = list();
		// populateItems lays out the list's children so getChildAt returns real row views.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(position), position, position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Option indexes as the tests use them: 0 write again, 1 delete, 2 clear all.
		shadowOf(dialog).clickOnItem(which);
	}

	@Test
	public void listsQuickStartContextualAndAlarmRows() {
		ListView list = list();
		// One seeded row per table, listed as qs, ct, al.
		assertEquals(3, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		String[] titles = { app.getString(R.string.edit_fun_name11), app.getString(R.string.edit_fun_name21),
				app.getString(R.string.edit_fun_name51) };
		for (int i = 0; i < 3; i++) {
			TextView title = (TextView) list.getChildAt(i).findViewById(R.id.liv_text1);
			assertEquals(titles[i], title.getText().toString());
		}
		TextView alarm = (TextView) list.getChildAt(2).findViewById(R.id.liv_text2);
		assertEquals("Wake up", alarm.getText().toString());
	}

	@Test
	public void deleteRemovesOneRow() {
		// Position 1 is the ct row, and option 1 deletes only that row, leaving the other two
		// tables untouched.
		choose(1, 1);
		assertTrue(db.queryForAll(DBParameters2.class).isEmpty());
		assertEquals(1, db.queryForAll(DBParameters1.class).size());
		assertEquals(1, db.queryForAll(DBParameters4.class).size());
		assertEquals(2, list().getAdapter().getCount());
	}

	@Test
	public void clearAllEmptiesEveryTable() {
		// Clear all on any row, here position 0, empties all three tables and the list.
		choose(0, 2);
		assertTrue(db.queryForAll(DBParameters1.class).isEmpty());
		assertTrue(db.queryForAll(DBParameters2.class).isEmpty());
		assertTrue(db.queryForAll(DBParameters4.class).isEmpty());
		assertEquals(0, list().getAdapter().getCount());
	}

	@Test
	public void writeAgainPutsTheRowUnderTheNewTag() throws Exception {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
		// AsyncTasks wait on this executor until runAll, so the tag write runs at a point the test
		// chooses.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		// Registers the success sound as playable media with a 300 ms duration, so the shadow
		// MediaPlayer can play it to the end.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
				+ R.raw.suc), new ShadowMediaPlayer.MediaInfo(300, 0));

		// Row 0 is the qs row, and option 0 starts WriteAgainActivity for it.
		choose(0, 0);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(WriteAgainActivity.class.getName(), started.getComponent().getClassName());
		ActivityController<WriteAgainActivity> writer = Robolectric.buildActivity(WriteAgainActivity.class, started)
				.setup();

		MemoryNfcTag tag = new MemoryNfcTag(new byte[] { 0x04, 0x11, 0x22, 0x33 });
		// newIntent delivers the tag-discovered intent to the running activity, as a tag scan
		// would.
		writer.newIntent(tag.toIntent(NfcAdapter.ACTION_TAG_DISCOVERED));
		// This runs the background write, then its main-thread callbacks, then advances the clock
		// one second so delayed steps and the finish run too.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(writer.get().isFinishing());

		// The new uid is the tag's id bytes in hex, padded the same way as the seeded uids.
		String newUid = ContentUtil.padLeftZeros("04112233", 50);
		List<DBParameters1> rows = null;
		// The row may land a little later, so the query is retried up to 250 times, 20 ms apart.
		for (int i = 0; i < 250 && (rows == null || rows.isEmpty()); i++) {
			Thread.sleep(20);
			rows = db.queryForEq(DBParameters1.class, "_uid", newUid);
		}
		// Exactly one copy, carrying the original action and content.
		assertEquals(1, rows.size());
		assertEquals(6, rows.get(0).getAction());
		assertEquals("http://www.vendor.example/", rows.get(0).getContent());
	}
}
