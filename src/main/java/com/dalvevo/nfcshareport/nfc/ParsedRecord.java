/*
 * Plain holder for one record's TNF, raw type bytes and payload string; the type array is stored
 * and returned as given, without copying.
 */
package com.dalvevo.nfcshareport.nfc;

public class ParsedRecord {
	private short tnf;
	private byte[] type;
	private String payload;

	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public void setTnf(short tnf) {
		this.tnf = tnf;
	}

	public void setType(byte[] type) {
		this.type = type;
	}

	public byte[] getType() {
		return this.type;
	}

	public short getTnf() {
		return this.tnf;
	}
}
