/*
 * Static logging helper: debug and error each check their own flag, build a tag from the calling
 * class, method and line, and pass the message to the installed LogPrinter or else to
 * android.util.Log.
 */
package daldenex.android.lib.log;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    public static String tag = "demo/lib";
    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean traceEnabled = true;
    public static LogPrinter printer;

    public static StackTraceElement getCallerElement() {
        // A fixed stack depth that fits a call from inside debug or error; calling it from any
        // other depth reports a different frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    private static String formatLocation(StackTraceElement caller) {
        String clsName = caller.getClassName();
        String pureClsName = clsName.substring(clsName.lastIndexOf(".") + 1);
        String locInfo = String.format("%s.%s(L:%d)", pureClsName,
                caller.getMethodName(), caller.getLineNumber());
        return (!TextUtils.isEmpty(tag)) ? (tag + ":" + locInfo) : locInfo;
    }

    public static void debug(String logMsg) {
        if (debugEnabled) {
            StackTraceElement caller = getCallerElement();
            String location = formatLocation(caller);
            if (printer != null) {
                printer.onDebug(location, logMsg);
            } else {
                Log.d(location, logMsg);
            }
        }
    }

    public static void error(String logMsg) {
        if (errorEnabled) {
            StackTraceElement caller = getCallerElement();
            String location = formatLocation(caller);
            if (printer != null) {
                printer.onError(location, logMsg);
            } else {
                Log.e(location, logMsg);
            }
        }
    }

}
