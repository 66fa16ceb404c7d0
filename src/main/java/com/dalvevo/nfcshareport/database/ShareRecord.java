/*
 * OrmLite-mapped row for the "NFCShareDBName" table. It holds a generated id, a type, a name, a
 * value, a byte-array value1, string columns value2 to value16 and a flag. Records are filled once
 * through the public constructor and read back through getters, and the name is the only field
 * with a setter. toString lists every column for logging, including the id the database assigns on
 * insert.
 */
package com.dalvevo.nfcshareport.database;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name differs from the class name, so raw queries must use NFCShareDBName.
 */
@DatabaseTable(tableName = "NFCShareDBName")
public class ShareRecord {

	/**
	 * The database assigns this id on create, so it stays 0 in an object that was never inserted.
	 */
	@DatabaseField(generatedId = true)
	int id;
	@DatabaseField
	int type;
	@DatabaseField
	String name;
	@DatabaseField
	String value;
	/**
	 * Stored as raw bytes in a blob column, one per record.
	 */
	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	byte[] value1;
	@DatabaseField
	String value2;
	@DatabaseField
	String value3;
	@DatabaseField
	String value4;
	@DatabaseField
	String value5;
	@DatabaseField
	String value6;
	@DatabaseField
	String value7;
	@DatabaseField
	String value8;
	@DatabaseField
	String value9;
	@DatabaseField
	String value10;
	@DatabaseField
	String value11;
	@DatabaseField
	String value12;
	@DatabaseField
	String value13;
	@DatabaseField
	String value14;
	@DatabaseField
	String value15;
	@DatabaseField
	String value16;
	@DatabaseField
	String valueFlag;

	// OrmLite需要
	ShareRecord() {
	}

	/**
	 * Stores each argument as given, with no checks. A null becomes a NULL column, and the byte
	 * array is kept by reference, so later changes to the caller's array show up here until the
	 * record is saved.
	 */
	public ShareRecord(int type, String name, String value, byte[] value1, String value2, String value3, String value4,
			String value5, String value6, String value7, String value8, String value9, String value10, String value11,
			String value12, String value13, String value14, String value15, String value16, String valueFlag) {
		this.type = type;
		this.name = name;
		this.value = value;
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
		this.value5 = value5;
		this.value6 = value6;
		this.value7 = value7;
		this.value8 = value8;
		this.value9 = value9;
		this.value10 = value10;
		this.value11 = value11;
		this.value12 = value12;
		this.value13 = value13;
		this.value14 = value14;
		this.value15 = value15;
		this.value16 = value16;
		this.valueFlag = valueFlag;
	}

	public int getType() {
		return type;
	}

	/**
	 * Changing the name only alters this object. The stored row keeps the old name until the
	 * record is written through a DAO.
	 */
	public void setName(String name1) {
		name = name1;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Returns the held array itself, so changes made by a caller alter this record.
	 */
	public byte[] getValue1() {
		return value1;
	}

	public String getValue2() {
		return value2;
	}

	public String getValue3() {
		return value3;
	}

	public String getValue4() {
		return value4;
	}

	public String getValue5() {
		return value5;
	}

	public String getValue6() {
		return value6;
	}

	public String getValue7() {
		return value7;
	}

	public String getValue8() {
		return value8;
	}

	public String getValue9() {
		return value9;
	}

	public String getValue10() {
		return value10;
	}

	public String getValue11() {
		return value11;
	}

	public String getValue12() {
		return value12;
	}

	public String getValue13() {
		return value13;
	}

	public String getValue14() {
		return value14;
	}

	public String getValue15() {
		return value15;
	}

	public String getValue16() {
		return value16;
	}

	public String getValueFlag() {
		return valueFlag;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("id=").append(id);
		builder.append(", ").append("type=").append(type);
		builder.append(", ").append("name=").append(name);
		builder.append(", ").append("value=").append(value);
		// Appending a byte array prints its type-and-hash form, such as "[B@" followed by a hex
		// hash, not its contents.
		builder.append(", ").append("value1=").append(value1);
		builder.append(", ").append("value2=").append(value2);
		builder.append(", ").append("value3=").append(value3);
		builder.append(", ").append("value4=").append(value4);
		builder.append(", ").append("value5=").append(value5);
		builder.append(", ").append("value6=").append(value6);
		builder.append(", ").append("value7=").append(value7);
		builder.append(", ").append("value8=").append(value8);
		builder.append(", ").append("value9=").append(value9);
		builder.append(", ").append("value10=").append(value10);
		builder.append(", ").append("value11=").append(value11);
		builder.append(", ").append("value12=").append(value12);
		builder.append(", ").append("value13=").append(value13);
		builder.append(", ").append("value14=").append(value14);
		builder.append(", ").append("value15=").append(value15);
		builder.append(", ").append("value16=").append(value16);
		// The label value_flag differs from the field name valueFlag.
		builder.append(", ").append("value_flag=").append(valueFlag);
		return builder.toString();
	}
}
