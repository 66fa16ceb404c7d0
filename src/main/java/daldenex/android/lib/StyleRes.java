/*
 * Holds the library's dialog style resource id as an int constant.
 */
package daldenex.android.lib;

public class StyleRes {

	public static final int dialog_upgrade = R.style.dialog_upgrade;
}
