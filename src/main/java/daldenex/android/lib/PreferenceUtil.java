/*
 * Reads and writes single boolean values in the app's default shared preferences, keyed by any
 * string the caller picks.
 */
package daldenex.android.lib;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtil {

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// commit writes synchronously and returns whether it succeeded; that result is dropped
		// here.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}
