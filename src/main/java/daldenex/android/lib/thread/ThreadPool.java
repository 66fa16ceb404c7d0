/*
 * Sets up a general executor, an optional scheduled executor and a Handler on the main looper;
 * postDelayed uses only the Handler, so delayed tasks run on the main thread.
 */
package daldenex.android.lib.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {

    private ExecutorService executor;
    private ScheduledThreadPoolExecutor scheduledExecutor;
    private Handler handler;

    public ThreadPool(int coreSize, int maxSize, int scheduleSize) {
        // With an unbounded queue, tasks beyond coreSize wait in the queue rather than adding
        // threads up to maxSize; coreSize greater than maxSize throws IllegalArgumentException.
        executor = new ThreadPoolExecutor(coreSize, maxSize, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory());
        // A scheduleSize of zero or less leaves scheduledExecutor null.
        if (scheduleSize > 0) {
            scheduledExecutor = new ScheduledThreadPoolExecutor(scheduleSize);
        }
        handler = new Handler(Looper.getMainLooper());
    }

    public void postDelayed(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }

}
