/*
 * Holds the library's layout resource ids as int constants, each read from R when the class loads.
 */
package daldenex.android.lib;

public class LayoutRes {

	public static final int custom_dialog_layout = R.layout.custom_dialog_layout;
	public static final int dialog_up_dl_progress = R.layout.dialog_up_dl_progress;
	public static final int dialog_upgrade1 = R.layout.dialog_upgrade1;
}
