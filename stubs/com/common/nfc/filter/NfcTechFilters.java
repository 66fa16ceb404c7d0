/*
 * Stand-in for com.common.nfc.filter.NfcTechFilters of the IC card reading library, which no
 * package registry serves. Written from its caller (EditICNFCCard): the intent filters and tech
 * lists given to NFC foreground dispatch, so that IC cards reach onNewIntent.
 */
package com.common.nfc.filter;

import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;

public final class NfcTechFilters {

	public static final IntentFilter[] FILTERS = new IntentFilter[] {
			new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED) };

	/** Any one of these technologies is enough. */
	public static final String[][] TECH_LISTS = new String[][] {
			{ IsoDep.class.getName() },
			{ NfcA.class.getName() },
			{ NfcB.class.getName() },
			{ NfcF.class.getName() },
			{ NfcV.class.getName() },
			{ MifareClassic.class.getName() } };

	private NfcTechFilters() {
	}
}
