/*
 * Forwards session start, session end and events to b; every event first gets a parameter map,
 * created when null, with SDK level, device model and serial added.
 */
package daldenex.android.lib;

import android.content.Context;
import android.os.Build;

import com.umeng.a.b;

import java.util.HashMap;

public class AnalyticsHelper {
	/**
	 * Adds three keys to the given map; any existing values under those keys are overwritten.
	 */
	private static HashMap addDeviceParams(HashMap hashMap) {
		if (hashMap == null) {
			hashMap = new HashMap();
		}

		hashMap.put("param_android", String.valueOf(Build.VERSION.SDK_INT));
		hashMap.put("param_model", Build.MODEL);
		hashMap.put("param_serial", Build.SERIAL);

		return hashMap;
	}
	public static void startSession(Context context) {
		b.a(context);
	}
	
	public static void onEvent(Context context, String eventId) {
		onEventWithParams(context, eventId, null);
	}
	
	public static void onEventWithParams(Context context, String eventId, HashMap params) {
		b.a(context, eventId, addDeviceParams(params));
	}
	
	public static void endSession(Context context){
		b.b(context);
	}
}
