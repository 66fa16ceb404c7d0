/*
 * Turns the records of one NdefMessage into a list of parsed records by asking TextRecordHelper
 * first and then UriRecordHelper whether each record matches, and keeping whatever the matching
 * helper's parse returns.
 */
package com.dalvevo.nfcshareport.nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.util.Log;

import java.util.ArrayList;

public class NdefRecordParser {

	public NdefRecordParser() {
	}

	/**
	 * Returns null for a null message, for a message with no records, or when any exception is
	 * thrown; otherwise it returns a list in record order that skips records neither helper
	 * matches, so [text, other, uri] gives two entries.
	 */
	public static ArrayList parse(NdefMessage message) {
		ArrayList parsedRecords = null;
		try {
			if (message != null) {
				Log.i("tagdev/NdefRecordParser", "record length:"
						+ message.getRecords().length);
				NdefRecord[] records = message.getRecords();
				if ((records != null) && (records.length != 0)) {
					parsedRecords = new ArrayList();
					int index = 0;
					NdefRecord[] recordArray;
					int j = (recordArray = records).length;
					for (int i = 0; i < j; i++) {
						NdefRecord record = recordArray[i];
						// index is 1-based and is used only in the log lines.
						index++;
						short tnf = record.getTnf();
						if (TextRecordHelper.matches(record)) {
							Log.i("tagdev/NdefRecordParser", "parse " + index + " is TextRecord TNF:" + tnf);
							parsedRecords.add(TextRecordHelper.parse(record));
						} else if (UriRecordHelper.matches(record)) {
							Log.i("tagdev/NdefRecordParser", "parse " + index + " is UriRecord TNF:" + tnf);
							parsedRecords.add(UriRecordHelper.parse(record));
						} else {
							Log.e("tagdev/NdefRecordParser", "parse " + index + " is Unknown TNF:" + tnf);
						}
					}
				}
			}
		} catch (Exception e) {
			parsedRecords = null;
		}

		return parsedRecords;
	}

}
