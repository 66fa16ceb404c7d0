/*
 * Stand-in for com.cardlib.core.reader.CardReader of the IC card reading library, which no
 * package registry serves. Written from its callers (CardReadTask, CardReadBackTask): readCard
 * turns what the given android.nfc.Tag holds (UID, technologies, NfcA data, cached NDEF
 * content) into the HTML that EditICNFCCardShow renders, or returns null when there is no tag to
 * read. It never throws.
 */
package com.cardlib.core.reader;

import android.content.res.Resources;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.os.Parcelable;
import android.text.TextUtils;

public final class CardReader {

	private CardReader() {
	}

	public static String readCard(Parcelable parcelable, Resources res) {
		if (!(parcelable instanceof Tag)) {
			return null;
		}
		try {
			Tag tag = (Tag) parcelable;
			StringBuilder html = new StringBuilder();
			html.append("<img src=\"icon_main,24,24\"/> <b>IC card</b><br/>");
			html.append("<b>UID:</b> ").append(hex(tag.getId())).append("<br/>");
			html.append("<b>Technologies:</b> ");
			String[] techs = tag.getTechList();
			for (int i = 0; i < techs.length; i++) {
				html.append(i == 0 ? "" : ", ").append(techs[i].substring(techs[i].lastIndexOf('.') + 1));
			}
			html.append("<br/><img src=\"spliter\"/><br/>");

			NfcA nfcA = NfcA.get(tag);
			if (nfcA != null) {
				html.append("<b>NfcA:</b> ATQA ").append(hex(nfcA.getAtqa()))
						.append(", SAK ").append(String.format("%02X", nfcA.getSak())).append("<br/>");
			}
			Ndef ndef = Ndef.get(tag);
			if (ndef != null) {
				NdefMessage msg = ndef.getCachedNdefMessage();
				NdefRecord[] records = (msg == null) ? new NdefRecord[0] : msg.getRecords();
				html.append("<b>NDEF:</b> ").append(TextUtils.htmlEncode(ndef.getType()))
						.append(", ").append(records.length).append(" record(s), ")
						.append(msg == null ? 0 : msg.getByteArrayLength()).append(" of ")
						.append(ndef.getMaxSize()).append(" bytes<br/>");
				for (int i = 0; i < records.length; i++) {
					Uri uri = records[i].toUri();
					html.append(i + 1).append(". ")
							.append(TextUtils.htmlEncode(new String(records[i].getType(), "US-ASCII")))
							.append(uri == null ? "" : " " + TextUtils.htmlEncode(uri.toString()))
							.append(" (").append(records[i].getPayload().length).append(" bytes)<br/>");
				}
			}
			return html.toString();
		} catch (Exception e) {
			return null;
		}
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		if (bytes != null) {
			for (byte b : bytes) {
				sb.append(String.format("%02X", b & 0xff));
			}
		}
		return sb.toString();
	}
}
