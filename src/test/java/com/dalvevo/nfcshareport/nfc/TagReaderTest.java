/*
 * Drives ReadActivity with an in-memory tag and checks which screen it starts. Each case builds a
 * tag with a fixed UID and a single record, launches the reader with an NDEF_DISCOVERED intent and
 * waits for a WebViewActivity start. The extras separate plain text shown as text (from-name
 * "TEXT") from a URI opened as a page (from-name "ReadActivity"). With no tag in the intent, the
 * reader only has to finish.
 */
package com.dalvevo.nfcshareport.nfc;

import static com.dalvevo.nfcshareport.ShareHost.await;
import static com.dalvevo.nfcshareport.ShareHost.started;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import host.nfc.MemoryNfcTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tag reader: a tag's text is shown as text, its URI as a page. */
@RunWith(RobolectricTestRunner.class)
public class TagReaderTest {

	private static final byte[] UID = {0x04, 0x01, 0x02, 0x03};

	private Intent shown(NdefRecord record) throws Exception {
		Application app = ShareHost.setUp();
		MemoryNfcTag tag = new MemoryNfcTag(UID, new NdefMessage(record));
		// setup runs the reader through create, start and resume with the tag intent as its launch
		// intent.
		Robolectric.buildActivity(ReadActivity.class, tag.toIntent(NfcAdapter.ACTION_NDEF_DISCOVERED)).setup();
		// The returned intent is the WebViewActivity start; its extras carry the shown string and
		// the name of the caller.
		return await(() -> started(app, WebViewActivity.class));
	}

	@Test
	public void textRecordIsShownAsText() throws Exception {
		Intent intent = shown(NdefMessageBuilder.createTextMessage("Hello from the tag", true, false).getRecords()[0]);
		assertEquals("Hello from the tag", intent.getStringExtra("webview_send_url"));
		assertEquals("TEXT", intent.getStringExtra("webview_from_name"));
	}

	@Test
	public void uriRecordIsOpenedAsPage() throws Exception {
		Intent intent = shown(NdefRecord.createUri("https://www.example.org/menu"));
		assertEquals("https://www.example.org/menu", intent.getStringExtra("webview_send_url"));
		assertEquals("ReadActivity", intent.getStringExtra("webview_from_name"));
	}

	@Test
	public void launchWithoutTagClosesTheReader() throws Exception {
		ShareHost.setUp();
		// The intent carries the NDEF action but no tag extra.
		ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)).setup().get();
		// The lambda yields null until isFinishing turns true, so the only value the assertion can
		// see is true.
		assertEquals(true, await(() -> reader.isFinishing() ? true : null));
	}
}
