/*
 * Checks that ThreadHelper.postDelayed runs its task on the main looper exactly at its delay,
 * advancing the paused looper's clock by hand. After 999 ms of a 1000 ms delay the counter is
 * still 0; after one more millisecond it is 1.
 */
package daldenex.android.lib.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obnonix.nail.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class ThreadHelperTest {

	@Test
	public void postDelayedRunsAfterTheDelayOnceTheAppStarted() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		AtomicInteger runs = new AtomicInteger();
		ThreadHelper.postDelayed(1000, runs::incrementAndGet);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(0, runs.get());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(1, runs.get());
	}
}
