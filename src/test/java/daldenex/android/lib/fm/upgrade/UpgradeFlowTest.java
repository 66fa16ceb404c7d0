/*
 * Runs the upgrade check against a JDK HttpServer on the loopback address, started before and
 * stopped after each test. The server answers /nail.xml with an update document built from
 * serverVersion and base at each request, and /nail.apk with 5000 bytes of 'a'. The first test
 * goes all the way through UpgradeService, UpgradeActivity's dialog and the install intent,
 * polling while worker threads run. The second runs VersionCheckThread directly on the test thread
 * for versions equal to the installed one.
 */
package daldenex.android.lib.fm.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import daldenex.android.lib.IdRes;

/** Version file and APK come from a server on 127.0.0.1 that stands in for the vendor's. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFlowTest {

	private static final byte[] APK = new byte[5000];
	static {
		java.util.Arrays.fill(APK, (byte) 'a');
	}
	private HttpServer server;
	private String base;
	private String serverVersion = "1.2";

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port. base is built from the port actually bound, so
		// the URLs in the XML point back at this server.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/nail.xml", ex -> send(ex, ("<?xml version=\"1.0\" encoding=\"utf-8\"?><update><version>"
				+ serverVersion + "</version><name>Nail</name><url>" + base + "/nail.apk</url></update>")
				.getBytes(StandardCharsets.UTF_8)));
		server.createContext("/nail.apk", ex -> send(ex, APK));
		server.start();
	}

	private static void send(HttpExchange ex, byte[] body) throws IOException {
		// The response length must be sent before the body is written, and closing the stream ends
		// the exchange.
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Idles the main looper until an activity is started (worker threads post to it). */
	private static Intent awaitStartedActivity(Application app) throws InterruptedException {
		// Polls at most 200 rounds of 50 ms, about ten seconds, before giving up with null.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(app).getNextStartedActivity();
			if (started != null) {
				return started;
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void newerServerVersionOpensDialogAndDownloadsTheApk() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent check = new Intent(app, UpgradeService.class).putExtra("upgrade_xml_url", base + "/nail.xml");
		Robolectric.buildService(UpgradeService.class, check).create().startCommand(0, 1);

		Intent upgrade = awaitStartedActivity(app);
		assertNotNull(upgrade);
		assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
		assertEquals("1.2", upgrade.getStringExtra("newver"));
		assertEquals(base + "/nail.apk", upgrade.getStringExtra("apkurl"));

		Robolectric.buildActivity(UpgradeActivity.class, upgrade).create();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		offer.findViewById(IdRes.positiveButton).performClick();

		Intent install = awaitStartedActivity(app);
		assertNotNull(install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(app.getFilesDir(), "UpdateRelease.apk");
		// The installer gets a file URI of UpdateRelease.apk in the app's files directory. Its
		// bytes must equal what the server sent, so the download wrote the whole body.
		assertEquals("file://" + apk, install.getDataString());
		assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void installedVersionOnTheServerStartsNothing() {
		Application app = RuntimeEnvironment.getApplication();
		for (String version : new String[] {"1.0", "1.0.0"}) {
			serverVersion = version;
			UpgradeService service = Robolectric.buildService(UpgradeService.class).create().get();
			service.mXmlURL = base + "/nail.xml";
			// run is called on the test thread, not started, so the check is over before the
			// asserts and no polling is needed. The APK URL is recorded in mApkUrl even when no
			// upgrade is offered.
			new VersionCheckThread(service).run();
			assertEquals(base + "/nail.apk", UpgradeService.mApkUrl);
			assertNull(shadowOf(app).getNextStartedActivity());
		}
	}
}
