/*
 * Checks that NDEF text and URI records survive a round trip from NdefMessageBuilder, or from
 * hand-built records, through NdefRecordParser, and which inputs the parser skips. Records are
 * wrapped in an NdefMessage and parsed, and the payload string of the first ParsedRecord is
 * compared with the expected text or URI.
 */
package com.dalvevo.nfcshareport.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NDEF records as the share part builds them and as the tag reader parses them. */
@RunWith(RobolectricTestRunner.class)
public class NdefRecordsTest {

	private static String payload(NdefRecord... records) {
		// parse returns a raw list and only its first entry is read here, so a second record in
		// the message never affects the result.
		ArrayList parsed = NdefRecordParser.parse(new NdefMessage(records));
		return ((ParsedRecord) parsed.get(0)).getPayload();
	}

	@Test
	public void textRecordsCarryStatusLanguageAndText() {
		NdefRecord utf8 = NdefMessageBuilder.createTextMessage("Grüße", true, false).getRecords()[0];
		// In a text record the status byte's bit 7 clear means UTF-8 and its low six bits give the
		// language-code length, so 0x02 is UTF-8 with a two-character language; 0x82 below sets
		// bit 7 for UTF-16.
		assertEquals(0x02, utf8.getPayload()[0]);
		assertEquals("Grüße", payload(utf8));

		NdefMessage utf16 = NdefMessageBuilder.createTextMessage("你好", false, true);
		assertEquals((byte) 0x82, utf16.getRecords()[0].getPayload()[0]);
		assertEquals(2, utf16.getRecords().length);
		assertEquals("你好", payload(utf16.getRecords()));

		// Status 0x05 announces the five-byte language "en-GB", so the parser must skip five
		// bytes, not two, to reach "hi".
		byte[] longLanguage = {0x05, 'e', 'n', '-', 'G', 'B', 'h', 'i'};
		assertEquals("hi", payload(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], longLanguage)));
	}

	@Test
	public void uriRecordsExpandPrefixOrUseTheTypeField() {
		assertEquals("http://www.example.org", payload(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI,
				new byte[0], new byte[] {0x01, 'e', 'x', 'a', 'm', 'p', 'l', 'e', '.', 'o', 'r', 'g'})));
		assertEquals("tel:5551234", payload(NdefRecord.createUri("tel:5551234")));
		// An absolute-URI record keeps the URI in its type field and has an empty payload.
		assertEquals("https://cloud.example/x.htm", payload(new NdefRecord(NdefRecord.TNF_ABSOLUTE_URI,
				"https://cloud.example/x.htm".getBytes(StandardCharsets.UTF_8), new byte[0], new byte[0])));
	}

	@Test
	public void vcardAndUnknownRecordsAreNotParsed() {
		NdefMessage vcard = NdefMessageBuilder.createMimeMessage("BEGIN:VCARD\nEND:VCARD", "text/x-vCard", false);
		// A vCard MIME record gives an empty list, while a null message gives null rather than an
		// empty list.
		assertEquals(0, NdefRecordParser.parse(vcard).size());
		assertNull(NdefRecordParser.parse(null));
	}
}
