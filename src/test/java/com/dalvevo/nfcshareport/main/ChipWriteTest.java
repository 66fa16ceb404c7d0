/*
 * Drives the three chip editors for vCard, website and text under Robolectric. Each test fills in
 * an editor and clicks its write button. writeTag then waits for the writer activity the editor
 * started and hands it an in-memory tag through an NDEF_DISCOVERED intent. It waits for the
 * success view and returns the tag's first record. savedRecord polls the database for the history
 * row the same click saved.
 */
package com.dalvevo.nfcshareport.main;

import static com.dalvevo.nfcshareport.ShareHost.await;
import static com.dalvevo.nfcshareport.ShareHost.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.view.View;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.NfcDatabaseHelper;
import com.dalvevo.nfcshareport.database.ShareRecord;
import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity1;
import com.dalvevo.nfcshareport.nfc.NFC2WriteActivity;
import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity1;
import com.dalvevo.nfcshareport.nfc.NdefRecordParser;
import com.dalvevo.nfcshareport.nfc.ParsedRecord;
import com.obnonix.nail.R;

import host.nfc.MemoryNfcTag;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** vCard, website and text written onto a tag, each saved to the share history first. */
@RunWith(RobolectricTestRunner.class)
public class ChipWriteTest {

	/**
	 * Seven-byte id handed to every MemoryNfcTag these tests create.
	 */
	private static final byte[] UID = {0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66};
	private Application app;

	@Before
	public void setUp() {
		app = ShareHost.setUp();
		// These statics outlive a single test, so they are cleared here; otherwise a value left by
		// an earlier test could reach this test's editors.
		AppSettings.address = null;
		AppSettings.remark = null;
		AppSettings.ownerName = null;
		java.util.Arrays.fill(AppSettings.fieldValues, "");
	}

	/**
	 * Uses await because the row may appear only after worker threads finish. It returns the first
	 * row, so each test expects exactly one share to be saved.
	 */
	private ShareRecord savedRecord() throws Exception {
		return await(() -> {
			List<ShareRecord> rows = new NfcDatabaseHelper(app).getShareDao().queryForAll();
			return rows.isEmpty() ? null : rows.get(0);
		});
	}

	/** Starts the writer screen as the editor asked, taps the tag, and returns the tag's first record. */
	private NdefRecord writeTag(Class<? extends Activity> writer) throws Exception {
		// started drains the started-activity queue, skipping any other screens, until it finds
		// the writer class; await keeps polling while it gives null.
		Intent intent = await(() -> started(app, writer));
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(writer, intent).setup();
		MemoryNfcTag tag = new MemoryNfcTag(UID);
		// newIntent delivers the tag as if the writer were in the foreground when the tag was
		// discovered.
		controller.newIntent(tag.toIntent(NfcAdapter.ACTION_NDEF_DISCOVERED));
		View success = controller.get().findViewById(R.id.anw_success);
		// await stops only on a non-null value, so a hidden view maps to null and polling goes on.
		await(() -> success.getVisibility() == View.VISIBLE ? true : null);
		return tag.getMessage().getRecords()[0];
	}

	private static String parsed(NdefRecord record) {
		List records = NdefRecordParser.parse(new android.nfc.NdefMessage(record));
		return ((ParsedRecord) records.get(0)).getPayload();
	}

	@Test
	public void vcardIsSavedThenWrittenAsVcardRecord() throws Exception {
		VcardActivity1 editor = Robolectric.buildActivity(VcardActivity1.class).setup().get();
		editor.mEditText1.setText("Ann Lee");
		editor.mEditText2.setText("5551234");
		editor.mEditText3.setText("ann@example.org");
		editor.findViewById(R.id.av1_btn_write).performClick();

		// The name goes in N with an empty family part and again in FN; lines are joined by \n
		// with no trailing newline.
		String vcard = "BEGIN:VCARD\nVERSION:2.1\nN:;Ann Lee\nFN:Ann Lee\nTEL;CELL:5551234\n"
				+ "EMAIL;HOME:ann@example.org\nEND:VCARD";
		NdefRecord record = writeTag(NFC1WriteActivity1.class);
		assertEquals("text/x-vCard", new String(record.getType()));
		assertEquals(vcard, new String(record.getPayload(), "UTF-8"));
		ShareRecord row = savedRecord();
		// History types seen in these tests are 1 for vCard, 2 for website and 3 for text.
		assertEquals(1, row.getType());
		assertEquals(vcard, row.getValue());
		assertEquals("chip", row.getValueFlag());
	}

	@Test
	public void pastedWebsiteIsSavedThenWrittenAsUri() throws Exception {
		WebsiteActivity editor = Robolectric.buildActivity(WebsiteActivity.class).setup().get();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("url", "www.example.org/menu"));
		editor.findViewById(R.id.aw_btn1).performClick();
		assertEquals("www.example.org/menu", editor.mEditText.getText().toString());
		editor.findViewById(R.id.aw_btn_write).performClick();

		NdefRecord record = writeTag(NFC2WriteActivity.class);
		assertEquals("http://www.example.org/menu", parsed(record));
		ShareRecord row = savedRecord();
		assertEquals(2, row.getType());
		assertEquals("http://www.example.org/menu", row.getValue());
	}

	@Test
	public void typedWebsiteReachesTheWriterWithoutEditorAction() throws Exception {
		WebsiteActivity editor = Robolectric.buildActivity(WebsiteActivity.class).setup().get();
		// An address that already carries a scheme is written as typed, with no prefix added.
		editor.mEditText.setText("https://shop.example/");
		editor.findViewById(R.id.aw_btn_write).performClick();

		assertEquals("https://shop.example/", parsed(writeTag(NFC2WriteActivity.class)));
	}

	@Test
	public void textIsSavedThenWrittenAsTextRecord() throws Exception {
		SmsActivity1 editor = Robolectric.buildActivity(SmsActivity1.class).setup().get();
		editor.mEditText.setText("Gate code 4711");
		editor.findViewById(R.id.as_btn_write).performClick();

		NdefRecord record = writeTag(NFC3WriteActivity1.class);
		// A text record uses the well-known TNF, and the parser gives back the plain typed text.
		assertEquals(NdefRecord.TNF_WELL_KNOWN, record.getTnf());
		assertEquals("Gate code 4711", parsed(record));
		ShareRecord row = savedRecord();
		assertEquals(3, row.getType());
		assertEquals("Gate code 4711", row.getValue());
	}
}
