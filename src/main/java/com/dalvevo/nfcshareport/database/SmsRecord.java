/*
 * OrmLite-mapped row for the "NFCShareDBSMS" table. It holds a type, a name, an integer once-only
 * marker, a device uid, a rand string, a share URL and text, and six byte-array blocks. Records
 * are filled through the full constructor and read through getters, with the name as the only
 * settable field. toString leaves out the six blocks.
 */
package com.dalvevo.nfcshareport.database;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "NFCShareDBSMS")
public class SmsRecord {

	/**
	 * The database assigns this id on create, so it is 0 before insert.
	 */
	@DatabaseField(generatedId = true)
	int id;
	@DatabaseField
	int type;
	@DatabaseField
	String name;
	/**
	 * Kept as an int column rather than a boolean. toString labels it once_only.
	 */
	@DatabaseField
	int onlyOnce;
	@DatabaseField
	String deviceUid;
	@DatabaseField
	String rand;
	@DatabaseField
	String shareUrl;
	@DatabaseField
	String shareText;
	/**
	 * Each block has its own blob column, and a null block is stored as NULL.
	 */
	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	byte[] dataBlock1;
	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	byte[] dataBlock2;
	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	byte[] dataBlock3;
	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	byte[] dataBlock4;
	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	byte[] dataBlock5;
	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	byte[] dataBlock6;

	// OrmLite需要
	SmsRecord() {
	}

	/**
	 * Arguments are stored unchecked and the six arrays are kept by reference, so later edits to a
	 * caller's array show up in this record.
	 */
	public SmsRecord(int type, String name, int onlyOnce, String deviceUid, String rand, String shareUrl,
			String shareText, byte[] dataBlock1, byte[] dataBlock2, byte[] dataBlock3, byte[] dataBlock4,
			byte[] dataBlock5, byte[] dataBlock6) {
		this.type = type;
		this.name = name;
		this.onlyOnce = onlyOnce;
		this.deviceUid = deviceUid;
		this.rand = rand;
		this.shareUrl = shareUrl;
		this.shareText = shareText;
		this.dataBlock1 = dataBlock1;
		this.dataBlock2 = dataBlock2;
		this.dataBlock3 = dataBlock3;
		this.dataBlock4 = dataBlock4;
		this.dataBlock5 = dataBlock5;
		this.dataBlock6 = dataBlock6;
	}

	public int getType() {
		return type;
	}

	/**
	 * Only changes this object until it is written back through a DAO.
	 */
	public void setName(String name1) {
		this.name = name1;
	}

	public String getName() {
		return name;
	}

	public int getOnlyOnce() {
		return onlyOnce;
	}

	public String getDeviceUid() {
		return deviceUid;
	}

	public String getRand() {
		return rand;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getShareText() {
		return shareText;
	}
	
	public byte[] getDataBlock1() {
		return dataBlock1;
	}
	
	public byte[] getDataBlock2() {
		return dataBlock2;
	}

	public byte[] getDataBlock3() {
		return dataBlock3;
	}

	public byte[] getDataBlock4() {
		return dataBlock4;
	}

	public byte[] getDataBlock5() {
		return dataBlock5;
	}

	public byte[] getDataBlock6() {
		return dataBlock6;
	}

	@Override
	public String toString() {
		// The six data blocks are omitted, so a log line stays short whatever their size.
		StringBuilder builder = new StringBuilder();
		builder.append("id=").append(id);
		builder.append(", ").append("type=").append(type);
		builder.append(", ").append("name=").append(name);
		builder.append(", ").append("once_only=").append(onlyOnce);
		builder.append(", ").append("value_deviceuid=").append(deviceUid);
		builder.append(", ").append("value_rand=").append(rand);
		builder.append(", ").append("value_shareurl=").append(shareUrl);
		builder.append(", ").append("value_sharetext=").append(shareText);
		return builder.toString();
	}
}
