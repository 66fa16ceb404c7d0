package com.dalvevo.nfcshareport.nfc;

import android.net.Uri;
import android.nfc.NdefRecord;

import java.util.Arrays;

/**
 * NDEF URI records: TNF_WELL_KNOWN RTD_URI (prefix code + rest of the URI) and TNF_ABSOLUTE_URI (the
 * URI in the type field). NdefRecord.toUri expands both.
 */
class UriRecordHelper {

	static boolean matches(NdefRecord record) {
		return (record.getTnf() == NdefRecord.TNF_WELL_KNOWN
				&& Arrays.equals(record.getType(), NdefRecord.RTD_URI))
				|| record.getTnf() == NdefRecord.TNF_ABSOLUTE_URI;
	}

	static ParsedRecord parse(NdefRecord record) {
		ParsedRecord parsed = new ParsedRecord();
		parsed.setTnf(record.getTnf());
		parsed.setType(record.getType());
		Uri uri = record.toUri();
		parsed.setPayload(uri == null ? null : uri.toString());
		return parsed;
	}
}
