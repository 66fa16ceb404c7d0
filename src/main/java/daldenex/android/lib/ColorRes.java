/*
 * Exposes two of this library's colour resource ids as named public constants.
 */
package daldenex.android.lib;

public class ColorRes {

	public static final int light_blue = R.color.light_blue;
	public static final int white = R.color.white;
}
