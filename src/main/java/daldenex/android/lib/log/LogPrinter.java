/*
 * Receives Logger's debug and error lines in place of android.util.Log while set as
 * Logger.printer.
 */
package daldenex.android.lib.log;

public interface LogPrinter {

    void onDebug(String tag, String info);
    void onError(String tag, String info);

}
