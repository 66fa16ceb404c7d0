/*
 * Tests the update check, the UID upload and the banners against LocalServer. The await helper
 * advances the main looper clock and sleeps while worker threads talk to the server. upgradeDialog
 * and startedActivity inspect what the app showed or started. Each test starts its own server, and
 * stopServer shuts it down afterwards. Both sound resources are registered with ShadowMediaPlayer
 * before every test so the app can play them.
 */
package com.obnonix.nail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import host.nfc.MemoryNfcTag;
import host.server.LocalServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import daldenex.android.lib.IdRes;
import daldenex.android.lib.StringRes;

/** Update check, UID upload and banners, against host.server.LocalServer reached through the JVM hosts file. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

	/**
	 * Seven bytes give 14 hex characters, so UID_50 is 36 zeros followed by 04A1B2C31D2E3F.
	 */
	private static final byte[] UID = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, 0x1D, 0x2E, 0x3F};
	private static final String UID_50 = String.format("%50s", "04A1B2C31D2E3F").replace(' ', '0');

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Application app = RuntimeEnvironment.getApplication();
	private LocalServer server;

	@Before
	public void sounds() {
		// ShadowMediaPlayer needs media info for each sound before it can play it.
		for (int raw : new int[] {R.raw.suc, R.raw.err}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw),
					new ShadowMediaPlayer.MediaInfo(100, 0));
		}
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Runs the main looper (and its clock) while worker threads talk to the server, until value gives non-null. */
	static <T> T await(Callable<T> value) throws Exception {
		// Up to 400 rounds, each moving the looper clock 50 ms and sleeping 25 ms, so about 20 s
		// of looper time before timing out.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			T v = value.call();
			if (v != null) {
				return v;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	private Dialog upgradeDialog() {
		String notice = app.getString(StringRes.upgrade_notice);
		// Returns the first showing dialog whose second message view reads the upgrade notice, or
		// null if none does.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView t = d.findViewById(IdRes.tv_dialog_nfc_mes2);
			if (d.isShowing() && t != null && notice.contentEquals(t.getText())) {
				return d;
			}
		}
		return null;
	}

	private Intent startedActivity(String action) {
		// Drains the started-activity queue, dropping intents with other actions, and returns null
		// once it is empty.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
			if (action.equals(i.getAction())) {
				return i;
			}
		}
		return null;
	}

	@Test
	public void newerVersionOffersUpgradeThatDownloadsAndInstallsTheApk() throws Exception {
		byte[] apkBytes = new byte[3000];
		// The fixed seed 9 gives the same 3000 bytes on every run; they are compared byte for byte
		// after the download.
		new java.util.Random(9).nextBytes(apkBytes);
		File apk = tmp.newFile("nail-1.1.apk");
		Files.write(apk.toPath(), apkBytes);
		server = new LocalServer("1.1", "Nail 1.1", apk).start();
		// Following the NailHost note, clearing the flag lets the once-per-process update check
		// run again.
		AppConfig.enabled = false;
		Robolectric.buildActivity(MainActivity.class).setup();

		Dialog offer = await(this::upgradeDialog);
		offer.findViewById(IdRes.positiveButton).performClick();

		Intent install = await(() -> startedActivity(Intent.ACTION_VIEW));
		File saved = new File(app.getFilesDir(), "UpdateRelease.apk");
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("file://" + saved, install.getDataString());
		assertArrayEquals(apkBytes, Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void olderOrEqualVersionsOfferNothing() throws Exception {
		// Neither version may lead to an upgrade dialog, and the server is restarted for each one.
		for (String version : new String[] {"0.9", "1.0.0"}) {
			stopServer();
			server = new LocalServer(version, "Nail " + version, null).start();
			AppConfig.enabled = false;
			Robolectric.buildActivity(MainActivity.class).setup();

			// Waiting for DrawerView.serverVersion shows the check has run; the sleep and idle
			// then give a late dialog time to appear before asserting none.
			await(() -> version.equals(DrawerView.serverVersion) ? true : null);
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(upgradeDialog());
		}
	}

	private void bind(MemoryNfcTag tag) throws Exception {
		ActivityController<NFCReadActivity> c = Robolectric.buildActivity(NFCReadActivity.class).setup();
		c.newIntent(tag.toIntent(NfcAdapter.ACTION_TAG_DISCOVERED));
		// A bind counts as done once the read screen is finishing.
		await(() -> c.get().isFinishing() ? true : null);
	}

	/** Uploads of this test's tag UID to the address in the nail_uid_upload_url setting. */
	private List<LocalServer.Upload> uidUploads() {
		List<LocalServer.Upload> out = new ArrayList<LocalServer.Upload>();
		// Keeps only uploads to the path of the configured URL whose deviceUID field is UID_50.
		for (LocalServer.Upload u : server.uploads(Uri.parse(app.getString(R.string.nail_uid_upload_url)).getPath())) {
			if (UID_50.equals(u.fields.get("deviceUID"))) {
				out.add(u);
			}
		}
		return out;
	}

	@Test
	public void bindingATagUploadsItsUidTheFirstTimeOnly() throws Exception {
		server = new LocalServer().start();
		MemoryNfcTag tag = new MemoryNfcTag(UID);

		bind(tag);
		await(() -> uidUploads().isEmpty() ? null : true);
		assertTrue(server.requests().contains("POST " + app.getString(R.string.nail_uid_upload_url)));

		// Binding the same tag again, then waiting 500 ms, must still leave exactly one upload.
		bind(tag);
		Thread.sleep(500);
		assertEquals(1, uidUploads().size());
	}

	@Test
	public void readingABoundTagUploadsItsUid() throws Exception {
		server = new LocalServer().start();
		NdefMessage bound = new NdefMessage(NdefRecord.createUri("ftp://www.tagvendor.example/nfctaskediter5"));
		Intent intent = new MemoryNfcTag(UID, bound).toIntent(NfcAdapter.ACTION_NDEF_DISCOVERED);

		Robolectric.buildActivity(ReadActivity.class, intent).setup();
		await(() -> uidUploads().isEmpty() ? null : true);
	}

	/** The pixel a served banner has at (1, 1). */
	private static int servedPixel(String path) {
		byte[] png = LocalServer.banner(path);
		return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(1, 1);
	}

	/** True once the image view shows a bitmap with that pixel. */
	private static Boolean shows(ImageView view, int pixel) {
		Drawable d = view.getDrawable();
		Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
		// Returns null instead of false so that await keeps polling.
		return b != null && b.getPixel(1, 1) == pixel ? true : null;
	}

	@Test
	public void bannersFromTheServerShowOnHomeScreenAndInDrawer() throws Exception {
		server = new LocalServer().start();
		AppConfig.enabled = true;
		// Both caches are cleared so the banners must be fetched from the server rather than
		// reused.
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

		ImageView mainBanner = home.findViewById(R.id.av_iv_mid_link_en);
		ImageView drawerBanner = MainActivity.side_drawer.findViewById(R.id.ldf_ll1_iv);
		// The banners are compared by their pixel at (1, 1) against the decoded served PNGs.
		int main = servedPixel("/app/JSR/V2/pic/eng/mainbanner.png");
		int sub = servedPixel("/app/JSR/V2/pic/eng/subbanner.png");
		await(() -> shows(mainBanner, main));
		await(() -> shows(drawerBanner, sub));
		assertTrue(server.requests().contains("GET http://www.vendor.example/app/JSR/V2/pic/eng/mainbanner.png"));
		assertTrue(server.requests().contains("GET http://www.vendor.example/app/JSR/V2/pic/eng/subbanner.png"));
	}
}
