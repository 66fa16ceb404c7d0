/*
 * Starts an activity of the given class, adding each name/value pair as a String extra and, when
 * isClear is true, FLAG_ACTIVITY_CLEAR_TOP; isClear is unboxed, so it must not be null.
 */
package daldenex.android.lib.log;

import android.app.Activity;
import android.content.Intent;

import org.apache.http.message.BasicNameValuePair;

public class ActivityUtil {
	public static void startActivity(Activity activity, 
			Class clazz, Boolean isClear, BasicNameValuePair... pairs) {
		Intent intent = new Intent();
		intent.setClass(activity, clazz);
		for (int i = 0; i < pairs.length; i++) {
			intent.putExtra(pairs[i].getName(), pairs[i].getValue());
		}
		if (isClear) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		activity.startActivity(intent);
	}
}
