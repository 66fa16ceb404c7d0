/*
 * Robolectric tests that drive the notebook screens by clicking their views, then check the stored
 * ORM rows and the list count. Notes belong to the tag held in the static AppConfig.key, so each
 * test sets that key before switching the notebook on with switchNotebook. Saves run on worker
 * threads, so every click that writes is wrapped in andWaitForWriters before rows are read back.
 * The static ORM helper is dropped around each test, so each test's new database gets its own
 * helper.
 */
package com.dalvevo.nfctaskediter.memorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParametersMM;
import com.dalvevo.nfctaskediter.db.SQLiteHelperOrm;
import com.dalvevo.nfctaskediter.edit.NoteBookActivity;
import com.dalvevo.nfctaskediter.lock.LockTestApps;
import com.obnonix.nail.R;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoteBookTest {

	/**
	 * Padded on the left with zeros to 50 characters, the tag UID form; KEY_B differs from KEY_A
	 * only in its last eight characters, so each test can hold notes under two tags.
	 */
	private static final String KEY_A = String.format("%50s", "04A1B2C3").replace(' ', '0');
	private static final String KEY_B = String.format("%50s", "04D5E6F7").replace(' ', '0');

	private Application app;

	/**
	 * Runs both before and after each test, so neither this test nor the next starts with a helper
	 * opened on another test's database.
	 */
	@Before
	@After
	public void resetDatabaseHelper() {
		LockTestApps.resetOrmHelper();
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	@SuppressWarnings("unchecked")
	private List<DBParametersMM> notes() throws Exception {
		// Each call takes its own helper and closes it, so the rows are read fresh after each
		// write; callers pick rows by position.
		SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(app);
		try {
			return helper.getSimpleDataDaoMM().queryForAll();
		} finally {
			helper.close();
		}
	}

	/** The notebook writes on a worker thread: runs the action and waits for the threads it started. */
	private static void andWaitForWriters(Runnable action) throws InterruptedException {
		// Threads alive before the action are left alone; after it, only new threads carrying
		// Java's default "Thread-" name prefix are joined, each for at most 5 seconds. A writer
		// that has already ended is missing from the second snapshot and needs no wait.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		action.run();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t) && t.getName().startsWith("Thread-")) {
				t.join(5000);
			}
		}
	}

	/** The notebook menu's On/Off row, as the user sets it for the current tag. */
	private void switchNotebook(int choice) throws InterruptedException {
		// Opens the notebook menu; the click on its On/Off row starts EditMMOCSetActivity, and
		// that intent is used to build the On/Off screen.
		NoteBookActivity menu = Robolectric.buildActivity(NoteBookActivity.class).setup().get();
		menu.findViewById(R.id.aemm_view2).performClick();
		// getNextStartedActivity removes the intent from the queue, so later reads see only
		// activities started after this one.
		Intent onOffIntent = shadowOf(app).getNextStartedActivity();
		EditMMOCSetActivity onOff = Robolectric.buildActivity(EditMMOCSetActivity.class, onOffIntent).setup().get();
		onOff.findViewById(R.id.desl_01_tv_spinner).performClick();
		((ListView) shadowOf(app).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listView)).performItemClick(null, choice, choice);
		// choice is the row position in the popup list; the tests use 1 to switch on and 0 to
		// switch off. The yes click saves on a worker thread.
		andWaitForWriters(() -> onOff.findViewById(R.id.yes).performClick());
	}

	private int listedNotes(String from) {
		// "lk_from" picks the key the list filters by: "NotebookActivity" lists the current key's
		// notes, and "ReadActivity" lists those of AppConfig.altKey, as the last test shows.
		Intent intent = new Intent(app, NoteBookListActivity.class).putExtra("lk_from", from);
		NoteBookListActivity list = Robolectric.buildActivity(NoteBookListActivity.class, intent).setup().get();
		return ((ListView) list.findViewById(R.id.aemml_listview)).getAdapter().getCount();
	}

	private void addNote(String title, String content) throws Exception {
		Intent intent = new Intent(app, EditMMAddActivity.class).putExtra("mm_from", "NoteBookListActivity");
		EditMMAddActivity add = Robolectric.buildActivity(EditMMAddActivity.class, intent).setup().get();
		((EditText) add.findViewById(R.id.demm_et_title)).setText(title);
		((EditText) add.findViewById(R.id.demm_et_content)).setText(content);
		andWaitForWriters(() -> add.findViewById(R.id.yes).performClick());
		// Lets the main looper run the delayed work posted after the save, which starts
		// EditMMContentActivity that the callers read next.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void aNoteIsAddedListedEditedAndDeleted() throws Exception {
		AppConfig.key = KEY_A;
		switchNotebook(1);
		addNote("Shopping", "milk");
		assertEquals("Shopping", notes().get(0).getTitle());
		// After a save, the add screen opens the content screen with the new note's title in
		// "mm_from_title".
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(EditMMContentActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Shopping", opened.getStringExtra("mm_from_title"));
		assertEquals(1, listedNotes("NotebookActivity"));

		EditMMContentActivity edit = Robolectric.buildActivity(EditMMContentActivity.class, opened).setup().get();
		((EditText) edit.findViewById(R.id.aemml_et_content)).setText("milk, eggs");
		// Going back is what saves the edited text, on a worker thread.
		andWaitForWriters(edit::onBackPressed);
		assertEquals(1, notes().size());
		assertEquals("milk, eggs", notes().get(0).getContent());
		// The row keeps the key that was current when the note was created.
		assertEquals(KEY_A, notes().get(0).getUID());
		// The content screen finishes after a delay, so the looper is advanced before isFinishing
		// is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(edit.isFinishing());

		Intent delIntent = new Intent(app, EditMMDelActivity.class).putExtra("mm_title", "Shopping");
		EditMMDelActivity del = Robolectric.buildActivity(EditMMDelActivity.class, delIntent).setup().get();
		// The row count is read right after the click without waiting, so the delete is expected
		// to happen on the click's own thread.
		del.findViewById(R.id.yes).performClick();
		assertEquals(0, notes().size());
	}

	@Test
	public void aStoredNoteWithoutATitleDoesNotStopAnEditOrADelete() throws Exception {
		AppConfig.key = KEY_A;
		switchNotebook(1);
		SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(app);
		try {
			// A row whose fourth constructor argument is null, the untitled note; the edit and the
			// delete of "Shopping" below must work past it.
			helper.getSimpleDataDaoMM().create(new DBParametersMM(5, KEY_A, "untitled", null, 0, 1));
		} finally {
			helper.close();
		}
		addNote("Shopping", "milk");

		EditMMContentActivity edit = Robolectric.buildActivity(EditMMContentActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		((EditText) edit.findViewById(R.id.aemml_et_content)).setText("milk, eggs");
		andWaitForWriters(edit::onBackPressed);
		// Two rows exist: the untitled one at index 0 and the edited "Shopping" note at index 1.
		assertEquals(2, notes().size());
		assertEquals("milk, eggs", notes().get(1).getContent());

		Intent delIntent = new Intent(app, EditMMDelActivity.class).putExtra("mm_title", "Shopping");
		Robolectric.buildActivity(EditMMDelActivity.class, delIntent).setup().get().findViewById(R.id.yes).performClick();
		// Only the untitled row is left.
		assertEquals(1, notes().size());
	}

	@Test
	public void eachTagShowsItsOwnNotesOnlyWhileItsNotebookIsOn() throws Exception {
		AppConfig.key = KEY_A;
		switchNotebook(1);
		addNote("A note", "for tag A");
		AppConfig.key = KEY_B;
		switchNotebook(1);
		addNote("B note", "for tag B");
		// With KEY_B current, only the B note is listed, not the A note.
		assertEquals(1, listedNotes("NotebookActivity"));

		// Switching off applies to KEY_B, the current tag, so B's list becomes empty.
		switchNotebook(0);
		assertEquals(0, listedNotes("NotebookActivity"));
		AppConfig.altKey = KEY_A;
		// KEY_A's notebook is still on, so the read list for altKey KEY_A shows its one note.
		assertEquals(1, listedNotes("ReadActivity"));
	}

	@Test
	public void leavingTheOnOffScreenClosesTheNotebookMenu() {
		AppConfig.key = KEY_A;
		// The controller is kept so the menu can be paused and resumed after the On/Off screen is
		// left.
		org.robolectric.android.controller.ActivityController<NoteBookActivity> menu =
				Robolectric.buildActivity(NoteBookActivity.class).setup();
		menu.get().findViewById(R.id.aemm_view2).performClick();
		EditMMOCSetActivity onOff = Robolectric.buildActivity(EditMMOCSetActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		// Pressing no leaves the On/Off screen; when the menu resumes it finishes itself.
		onOff.findViewById(R.id.no).performClick();
		menu.pause().resume();
		assertTrue(menu.get().isFinishing());
	}
}
