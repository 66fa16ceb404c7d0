/*
 * Holds the library's string resource ids as int constants, each read from R when the class loads.
 */
package daldenex.android.lib;

public class StringRes {

	public static final int cancel = R.string.cancel;
	public static final int download_err1 = R.string.download_err1;
	public static final int download_err2 = R.string.download_err2;
	public static final int later = R.string.later;
	public static final int run_back = R.string.run_back;
	public static final int tips = R.string.tips;
	public static final int upgrade = R.string.upgrade;
	public static final int upgrade_notice = R.string.upgrade_notice;
}
