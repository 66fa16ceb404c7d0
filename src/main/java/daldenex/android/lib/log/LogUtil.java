/*
 * Turns tag and message into one "tag: msg" line and hands it to Logger. Every level except e,
 * error and warn goes to Logger.debug; those three go to Logger.error. The three-argument error
 * also appends a newline and the throwable's stack trace.
 */
package daldenex.android.lib.log;

import android.util.Log;

public class LogUtil {

	public static void d(String tag, String msg) {
		Logger.debug(tag + ": " + msg);
	}

	public static void debug(String tag, String msg) {
		Logger.debug(tag + ": " + msg);
	}

	public static void i(String tag, String msg) {
		Logger.debug(tag + ": " + msg);
	}

	public static void info(String tag, String msg) {
		Logger.debug(tag + ": " + msg);
	}

	public static void log(String tag, String msg) {
		Logger.debug(tag + ": " + msg);
	}

	public static void trace(String tag, String msg) {
		Logger.debug(tag + ": " + msg);
	}

	public static void v(String tag, String msg) {
		Logger.debug(tag + ": " + msg);
	}

	public static void verbose(String tag, String msg) {
		Logger.debug(tag + ": " + msg);
	}

	public static void e(String tag, String msg) {
		Logger.error(tag + ": " + msg);
	}

	public static void error(String tag, String msg) {
		Logger.error(tag + ": " + msg);
	}

	public static void error(String tag, String msg, Throwable tr) {
		// Log.getStackTraceString formats the throwable and everything in its cause chain.
		Logger.error(tag + ": " + msg + "\n" + Log.getStackTraceString(tr));
	}

	public static void warn(String tag, String msg) {
		Logger.error(tag + ": " + msg);
	}
}
