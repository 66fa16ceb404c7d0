/*
 * Checks that the application installs CrashHandler as the default uncaught-exception handler at
 * start. It then calls handleException directly with external storage mounted, and expects success
 * and a single log in the crash folder of external storage, holding the app's version name and the
 * exception's text.
 */
package daldenex.android.lib.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	@Test
	public void crashIsWrittenToTheCrashFolder() throws Exception {
		// Installed by the application at start.
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		assertTrue(CrashHandler.getInstance().handleException(new IllegalStateException("boom at start")));

		File[] logs = new File(Environment.getExternalStorageDirectory(), "crash").listFiles();
		assertEquals(1, logs.length);
		// The name must be Nail-crash- followed by four digits, then five groups of a hyphen and
		// two digits, and a closing -.log.
		assertTrue(logs[0].getName().matches("Nail-crash-\\d{4}(-\\d\\d){5}-\\.log"));
		String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(log.contains("versionName=1.0"));
		assertTrue(log.contains("java.lang.IllegalStateException: boom at start"));
	}
}
