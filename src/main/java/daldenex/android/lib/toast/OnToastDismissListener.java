package daldenex.android.lib.toast;

import android.view.View;

public interface OnToastDismissListener {
	/**
	 * Called when the toaster disappears
	 * @param view The view that is being dismissed
	 */
	void onDismiss(View view);
}
