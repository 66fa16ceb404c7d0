/*
 * Checks how background services start at boot. A BOOT_COMPLETED broadcast must start
 * WatchDogService and then SLLauncherService with "from" set to "BootReceiver". Destroying the
 * watchdog must start it again. Both tests idle the main looper because broadcast delivery runs
 * there.
 */
package com.obnonix.nail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalvevo.nfctaskediter.lock.WatchDogService;
import com.dalvevo.nfctaskediter.screenlock.SLLauncherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void bootStartsWatchdogAndScreenLock() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		ShadowApplication shadowApp = shadowOf(app);
		// ShadowApplication hands out started services in start order, so the watchdog must come
		// before the launcher.
		assertEquals(WatchDogService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		Intent launcher = shadowApp.getNextStartedService();
		assertEquals(SLLauncherService.class.getName(), launcher.getComponent().getClassName());
		assertEquals("BootReceiver", launcher.getStringExtra("from"));
	}

	@Test
	public void destroyedWatchdogIsStartedAgain() {
		// Only create and destroy are run, so any restart seen below comes from the destroy path.
		Robolectric.buildService(WatchDogService.class).create().destroy();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(WatchDogService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
