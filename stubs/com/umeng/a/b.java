// Stand-in for the analytics service's agent (com.umeng.a.b), which no registry serves.
// It keeps the three calls AnalyticsHelper makes and sends nothing anywhere.
package com.umeng.a;

import android.content.Context;

import java.util.HashMap;

public class b {

	/** Session start (onResume in the agent). */
	public static void a(Context context) {
	}

	/** Session end (onPause in the agent). */
	public static void b(Context context) {
	}

	/** Custom event with its parameters. */
	public static void a(Context context, String eventId, HashMap params) {
	}
}
