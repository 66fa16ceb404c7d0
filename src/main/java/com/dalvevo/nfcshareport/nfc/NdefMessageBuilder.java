/*
 * Builds NdefMessages for writing to tags, either from one MIME record or from one NFC Forum Text
 * record, each with an empty id. When the flag is set, an Android Application Record for
 * "devuser.nfc_demo" is appended after the content record. The methods are static and share no
 * state.
 */
package com.dalvevo.nfcshareport.nfc;

import android.annotation.SuppressLint;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.nio.charset.Charset;
import java.util.Locale;

import daldenex.android.lib.log.LogUtil;

/**
 * @summary 创建NdefMessage的使用入口
 */
public class NdefMessageBuilder {

	/**
	 * 创建MIME类型的NdefMessage
	 * 
	 * @param content
	 *            message.
	 * @param mimeType
	 *            type of message.
	 * @param hasApp
	 *            sign of whether contains AAR
	 */
	@SuppressLint("NewApi")
	public static NdefMessage createMimeMessage(String content, String mimeType,
			boolean hasApp) {
		LogUtil.info("devuser/nfc", "[SamNdefMessage]-into getNdefMsg_from_MIME_MEDIA");

		// Payload is the UTF-8 bytes of content and the type is ASCII; a null content or mimeType
		// throws NullPointerException here.
		byte[] mimeBytes = content.getBytes(Charset.forName("UTF-8"));
		NdefRecord mimeRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA,
				mimeType.getBytes(Charset.forName("US-ASCII")), new byte[0],
				mimeBytes);
		NdefMessage retMsg = null;

		if (!hasApp) {
			// 无AAR
			retMsg = new NdefMessage(new NdefRecord[] { mimeRecord });
		} else {
			// 包含AAR
			retMsg = new NdefMessage(new NdefRecord[] { mimeRecord,
					NdefRecord.createApplicationRecord("devuser.nfc_demo") });
		}

		return retMsg;
	}

	/**
	 * 创建RTD_TEXT类型的NdefMessage
	 * 
	 * @param text
	 *            文字内容.
	 * @param isAccessAll
	 *            utf8 or utf16.
	 * @param isAppActive
	 *            Android Application Recode
	 */
	@SuppressLint("NewApi")
	public static NdefMessage createTextMessage(String text, boolean isAccessAll,
			boolean isAppActive) {
		LogUtil.info("devuser/nfc", "[SamNdefMessage]-into getNdefMsg_from_RTD_TEXT");

		LogUtil.debug("devuser/nfc", "[SamNdefMessage]-text="+ text);
		
		Locale locale = new Locale("en", "US");
		byte[] langBytes = locale.getLanguage().getBytes(
				Charset.forName("US-ASCII"));
		Charset utfEncoding = isAccessAll ? Charset.forName("UTF-8")
				: Charset.forName("UTF-16");
		// Status byte of the Text record: bit 7 marks UTF-16, the low bits hold the language code
		// length. With "en" (2 bytes) it is 2 for UTF-8, or 128 + 2 = 130 for UTF-16.
		int utfBit = isAccessAll ? 0 : (1 << 7);
		char status = (char) (utfBit + langBytes.length);
		byte[] textBytes = text.getBytes(utfEncoding);
		// Payload is status, language code, then text: "Hi" in UTF-8 gives 5 bytes 0x02, 'e', 'n',
		// 'H', 'i'. Java's UTF-16 encoder writes a byte order mark before the text.
		byte[] data = new byte[1 + langBytes.length + textBytes.length];
		data[0] = (byte) status;
		System.arraycopy(langBytes, 0, data, 1, langBytes.length);
		System.arraycopy(textBytes, 0, data, 1 + langBytes.length,
				textBytes.length);

		LogUtil.debug("devuser/nfc", "[SamNdefMessage]-textBytes="+ textBytes);
		
		NdefRecord textRecord = new NdefRecord(NdefRecord.TNF_WELL_KNOWN,
				NdefRecord.RTD_TEXT, new byte[0], data);

		NdefMessage retMsg = null;
		if (!isAppActive) {
			retMsg = new NdefMessage(new NdefRecord[] { textRecord });
		} else {
			retMsg = new NdefMessage(new NdefRecord[] { textRecord,
					NdefRecord.createApplicationRecord("devuser.nfc_demo") });
		}

		return retMsg;
	}

}
