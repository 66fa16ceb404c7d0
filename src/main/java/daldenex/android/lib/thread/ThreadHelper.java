/*
 * Holds one process-wide ThreadPool; init creates it only on the first call and ignores later
 * sizes, and postDelayed does nothing before init.
 */
package daldenex.android.lib.thread;

public class ThreadHelper {

    private static ThreadPool pool;

    public static void init(int coreSize, int maxSize, int scheduleSize) {
        if (pool == null) {
            pool = new ThreadPool(coreSize, maxSize, scheduleSize);
        }
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        if (pool != null) {
            pool.postDelayed(delayMillis, task);
        }
    }

}
