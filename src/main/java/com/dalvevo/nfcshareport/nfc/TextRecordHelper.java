package com.dalvevo.nfcshareport.nfc;

import android.nfc.NdefRecord;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * NDEF text records (TNF_WELL_KNOWN, RTD_TEXT). Payload: status byte (bit 7 set = UTF-16, bits 0-5 =
 * language code length), language code, text.
 */
class TextRecordHelper {

	static boolean matches(NdefRecord record) {
		return record.getTnf() == NdefRecord.TNF_WELL_KNOWN
				&& Arrays.equals(record.getType(), NdefRecord.RTD_TEXT);
	}

	static ParsedRecord parse(NdefRecord record) {
		byte[] payload = record.getPayload();
		Charset encoding = ((payload[0] & 0x80) == 0) ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16;
		int languageLength = payload[0] & 0x3F;
		ParsedRecord parsed = new ParsedRecord();
		parsed.setTnf(record.getTnf());
		parsed.setType(record.getType());
		parsed.setPayload(new String(payload, 1 + languageLength, payload.length - 1 - languageLength, encoding));
		return parsed;
	}
}
