/*
 * Seeds the history with four share records and one text-share record, then drives
 * HistoryActivity's list. menu taps a row and picks a dialog entry. The tests check the list order
 * and the rename, delete and delete-all entries against both the list and the database. Write
 * again is checked for each kind: the right writer starts, and the record's values are copied into
 * the AppSettings statics.
 */
package com.dalvevo.nfcshareport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.NfcDatabaseHelper;
import com.dalvevo.nfcshareport.database.RecordInserter;
import com.dalvevo.nfcshareport.database.ShareRecord;
import com.dalvevo.nfcshareport.database.SmsRecord;
import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity1;
import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity2;
import com.dalvevo.nfcshareport.nfc.NFC2WriteActivity;
import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity1;
import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity2;
import com.obnonix.nail.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Share history: rows listed (share records, then text-share records), renamed, deleted, written again. */
@RunWith(RobolectricTestRunner.class)
public class ShareHistoryTest {

	private Application app;
	private HistoryActivity history;

	/**
	 * Only type, name, value, image and flag vary. The fixed contact values come back in
	 * fieldValues on write again, with the name in slot 1 and the email in slot 10.
	 */
	private static ShareRecord share(int type, String name, String value, byte[] image, String flag) {
		return new ShareRecord(type, name, value, image, "Ann Lee", "http://ann.example", "Org", "Boss", "555", "556",
				"", "", "", "ann@example.org", "", "", "", "", "", flag);
	}

	@Before
	public void setUp() throws Exception {
		app = ShareHost.setUp();
		// The helper singleton outlives a test's application (its database file is per test here).
		java.lang.reflect.Field instance = NfcDatabaseHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Share rows are listed in insertion order, before the text-share row, so the text-share
		// record sits at position 4.
		RecordInserter inserter = new RecordInserter();
		inserter.insert(share(1, "vCard_201601011200", "BEGIN:VCARD\nEND:VCARD", null, "chip"));
		inserter.insert(share(1, "vCard_201601011201", "http://cloud.example/vcf/1.htm", new byte[] {1, 2}, "cloud"));
		inserter.insert(share(2, "Website_201601011202", "http://www.example.org", null, "chip"));
		inserter.insert(share(3, "Text_201601011203", "Gate code", null, "chip"));
		inserter.insert(new SmsRecord(3, "Text_201601011204", 1, "000A", "rand12", "http://cloud.vendor.example/t.htm",
				"Meet at noon", null, null, null, null, null, null));
		// Built after the inserts so the list loads all five rows.
		history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
	}

	private ListAdapter rows() {
		return ((ListView) history.findViewById(R.id.ah_listview)).getAdapter();
	}

	/** Taps the row and picks the menu entry (0 rename, 1 delete, 2 write again, 3 delete all of the kind). */
	private void menu(int position, int entry) {
		ListView list = (ListView) history.findViewById(R.id.ah_listview);
		list.performItemClick(rows().getView(position, null, list), position, position);
		// The row click opens an AlertDialog; clickOnItem picks the entry by its index.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
	}

	private Intent startedWriter() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void rowsAreListedRenamedAndDeleted() throws Exception {
		assertEquals(5, rows().getCount());
		assertEquals("vCard_201601011200", rows().getItem(0));
		assertEquals("Text_201601011204", rows().getItem(4));

		// Renames the text-share row. The dialog's view is an EditText, and idle lets the update
		// run before the list and the database are read.
		menu(4, 0);
		AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(rename).getView()).setText("Meeting");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Meeting", rows().getItem(4));
		assertEquals("Meeting", ((SmsRecord) new NfcDatabaseHelper(app).getSmsDao().queryForAll().get(0)).getName());

		// Position 2 is the website record, so the share table drops from 4 rows to 3.
		menu(2, 1);
		assertEquals(4, rows().getCount());
		assertEquals(3, new NfcDatabaseHelper(app).getShareDao().queryForAll().size());

		// Entry 3 on a vCard row also removes the share-table text row, which leaves only the
		// renamed text-share row.
		menu(0, 3);
		assertEquals(1, rows().getCount());
		assertEquals("Meeting", rows().getItem(0));
	}

	@Test
	public void writeAgainOpensTheWriterOfEachKind() {
		menu(0, 2);
		assertEquals(NFC1WriteActivity1.class.getName(), startedWriter().getComponent().getClassName());
		// A chip vCard passes its whole vCard text through AppSettings.remark.
		assertEquals("BEGIN:VCARD\nEND:VCARD", AppSettings.remark);

		// Cleared so the asserts below prove that write again filled the contact slots.
		java.util.Arrays.fill(AppSettings.fieldValues, "");
		menu(1, 2);
		Intent cloud = startedWriter();
		assertEquals(NFC1WriteActivity2.class.getName(), cloud.getComponent().getClassName());
		// The write-again flag is passed as the string "true", not as a boolean extra.
		assertEquals("true", cloud.getStringExtra("nfc_writeagain"));
		assertEquals("Ann Lee", AppSettings.fieldValues[1]);
		assertEquals("ann@example.org", AppSettings.fieldValues[10]);

		menu(2, 2);
		assertEquals(NFC2WriteActivity.class.getName(), startedWriter().getComponent().getClassName());
		assertEquals("http://www.example.org", AppSettings.address);

		menu(3, 2);
		assertEquals(NFC3WriteActivity1.class.getName(), startedWriter().getComponent().getClassName());
		assertEquals("Gate code", AppSettings.ownerName);

		// Write again for a text-share record copies its fields into AppSettings: "000A" to
		// deviceName, "rand12" to nameLabel, the link to imagePath, the text to title and 1 to
		// selectedIndex.
		menu(4, 2);
		assertEquals(NFC3WriteActivity2.class.getName(), startedWriter().getComponent().getClassName());
		assertEquals("000A", AppSettings.deviceName);
		assertEquals("rand12", AppSettings.nameLabel);
		assertEquals("http://cloud.vendor.example/t.htm", AppSettings.imagePath);
		assertEquals("Meet at noon", AppSettings.title);
		assertEquals(1, AppSettings.selectedIndex);
		// Each write again started exactly one activity, so the queue is empty now.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void writeAgainOfCloudVcardWithoutPhotoOpensTheWriter() throws Exception {
		// A cloud vCard with a null image, which the seeded cloud row with image bytes does not
		// cover.
		new RecordInserter().insert(share(1, "vCard_201601011205", "http://cloud.example/vcf/2.htm", null, "cloud"));
		// Rebuilt so the list includes the row added after setUp. The new share row lands at
		// position 4, ahead of the text-share row.
		history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		assertEquals("vCard_201601011205", rows().getItem(4));

		menu(4, 2);
		Intent cloud = startedWriter();
		assertEquals(NFC1WriteActivity2.class.getName(), cloud.getComponent().getClassName());
		assertEquals("true", cloud.getStringExtra("nfc_writeagain"));
		assertEquals("Ann Lee", AppSettings.fieldValues[1]);
	}
}
