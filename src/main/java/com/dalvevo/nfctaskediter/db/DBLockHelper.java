/*
 * Holds a public static DbHelper reference that starts out null.
 */
package com.dalvevo.nfctaskediter.db;

public class DBLockHelper {
	private static final String TAG_ASSIST = "[" + DBLockHelper.class.getSimpleName() + "]";
	public static DbHelper dbHelper3 = null;
}
