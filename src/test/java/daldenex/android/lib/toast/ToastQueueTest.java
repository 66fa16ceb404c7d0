/*
 * Checks that ToastHelper shows queued toasts one at a time. It counts the views in the app's
 * window manager as Robolectric's shadow records them, and reads each toast's title1 text.
 */
package daldenex.android.lib.toast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.obnonix.nail.R;

@RunWith(RobolectricTestRunner.class)
public class ToastQueueTest {

	private static List<View> windowViews() {
		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
	}

	@Test
	public void secondToastWaitsUntilTheFirstIsGone() {
		ToastHelper.show(R.string.upgrade);
		ToastHelper.show(R.string.later);
		// Both shows are posted; idling runs them, and only the first toast reaches the window
		// manager.
		shadowOf(Looper.getMainLooper()).idle();

		List<View> shown = windowViews();
		assertEquals(1, shown.size());
		assertEquals("Upgrade", ((TextView) shown.get(0).findViewById(R.id.title1)).getText().toString());

		// 2000 ms duration + 500 ms, then 500 ms before the next one goes up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals(0, windowViews().size());
		// At 3000 ms in total the second toast is up, so the check at 2500 ms falls in a gap with
		// no toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		shown = windowViews();
		assertEquals(1, shown.size());
		assertEquals("Later", ((TextView) shown.get(0).findViewById(R.id.title1)).getText().toString());
	}
}
