/*
 * Exposes this library's view id resources under their own names, so other code can refer to every
 * dialog and button id through this one class. Each value is copied from R.id when the class
 * loads.
 */
package daldenex.android.lib;

public class IdRes {

	public static final int cancelButton = R.id.cancelButton;
	public static final int content = R.id.content;
	public static final int ll_dialog_nfc_content = R.id.ll_dialog_nfc_content;
	public static final int negativeButton = R.id.negativeButton;
	public static final int okButton = R.id.okButton;
	public static final int positiveButton = R.id.positiveButton;
	public static final int progress = R.id.progress;
	public static final int textview = R.id.textview;
	public static final int title = R.id.title;
	public static final int tv_dialog_nfc_mes1 = R.id.tv_dialog_nfc_mes1;
	public static final int tv_dialog_nfc_mes2 = R.id.tv_dialog_nfc_mes2;
}
