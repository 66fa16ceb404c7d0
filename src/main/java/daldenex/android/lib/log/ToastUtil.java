/*
 * Shows a standard Toast with the given text and duration in one call.
 */
package daldenex.android.lib.log;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void showToast(Context ctx, CharSequence msg, int duration) {
		Toast.makeText(ctx, msg, duration).show();
	}
}
