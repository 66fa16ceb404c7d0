/*
 * Runs the cloud vCard and cloud text flows end to end against a local server. writeTagThenOpen
 * runs a writer on an in-memory tag and opens the editor it starts. upload clicks the send button,
 * opens the UploadActivity that follows, and polls until a result image shows. saved keeps only
 * the server uploads whose deviceUID matches this test's padded id. tearDown stops the server and
 * copies the saved image paths back, because one test writes into that shared array.
 */
package com.dalvevo.nfcshareport.main;

import static com.dalvevo.nfcshareport.ShareHost.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity2;
import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity2;
import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.MainActivity;
import com.obnonix.nail.R;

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

/** Cloud vCard and cloud text uploads against host.server.LocalServer (https://cloud.vendor.example via the JVM hosts file). */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadTest {

	private static final byte[] UID = {0x04, 0x52, 0x61, (byte) 0x9A, 0x33, 0x44, 0x55};
	/**
	 * Left-pads the 14-character hex string with spaces to width 32, then turns the spaces into
	 * zeros. The result is 18 '0' characters followed by "0452619A334455", in the form the
	 * deviceUID field carries.
	 */
	private static final String UID_32 = String.format("%32s", "0452619A334455").replace(' ', '0');

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The clone is taken before any test changes a slot. tearDown copies it back into the same
	 * array object instead of swapping the reference.
	 */
	private final String[] imagePaths = AppSettings.sampleImagePaths.clone();
	private LocalServer server;

	@Before
	public void setUp() throws Exception {
		ShareHost.setUp();
		server = new LocalServer().start();
		AppConfig.enabled = true;
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@After
	public void tearDown() {
		server.stop();
		System.arraycopy(imagePaths, 0, AppSettings.sampleImagePaths, 0, imagePaths.length);
	}

	/** Runs the main looper (and its clock) while worker threads talk to the server, until value gives non-null. */
	static <T> T await(Callable<T> value) throws Exception {
		// Gives uploads more room than ShareHost.await: up to 400 rounds, which is 20 s of looper
		// time and about 10 s of real sleep.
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

	/** Writes the cloud link onto a tag with the writer screen, then opens the screen it leads to. */
	private <T extends Activity> T writeTagThenOpen(Class<? extends Activity> writer, Class<T> next) throws Exception {
		// The writer starts with no extras; the tag intent alone makes it write and then move on
		// to the next screen.
		ActivityController<? extends Activity> w = Robolectric.buildActivity(writer).setup();
		w.newIntent(new MemoryNfcTag(UID).toIntent(NfcAdapter.ACTION_NDEF_DISCOVERED));
		Intent i = await(() -> started(app, next));
		return Robolectric.buildActivity(next, i).setup().get();
	}

	/** Clicks the screen's send button and runs the upload screen it starts until a result image shows. */
	private UploadActivity upload(View send) throws Exception {
		send.performClick();
		Intent i = await(() -> started(app, UploadActivity.class));
		UploadActivity up = Robolectric.buildActivity(UploadActivity.class, i).setup().get();
		// Returns on either outcome; the caller's assertShows decides which one was expected.
		await(() -> up.sucImageView.getVisibility() == View.VISIBLE || up.falImageView.getVisibility() == View.VISIBLE ? true : null);
		return up;
	}

	/** What the server kept at that path for this test's tag. */
	private List<LocalServer.Upload> saved(String path) {
		List<LocalServer.Upload> mine = new ArrayList<LocalServer.Upload>();
		for (LocalServer.Upload u : server.uploads(path)) {
			if (UID_32.equals(u.fields.get("deviceUID"))) {
				mine.add(u);
			}
		}
		return mine;
	}

	private static void assertShows(UploadActivity up, boolean success) {
		// On success the success image is visible and the failure image gone, and the reverse on
		// failure. The progress bar is hidden in both cases.
		assertEquals(success ? View.VISIBLE : View.GONE, up.sucImageView.getVisibility());
		assertEquals(success ? View.GONE : View.VISIBLE, up.falImageView.getVisibility());
		assertEquals(View.GONE, up.progressbar.getVisibility());
	}

	private VcardActivity2 vcardEditor(String name, String email) throws Exception {
		VcardActivity2 editor = writeTagThenOpen(NFC1WriteActivity2.class, VcardActivity2.class);
		// Runs after the editor opens so the slots start empty. Slot 1 carries the name and slot
		// 10 the email, as the server fields asserted below show.
		java.util.Arrays.fill(AppSettings.fieldValues, "");
		AppSettings.fieldValues[1] = name;
		AppSettings.fieldValues[10] = email;
		return editor;
	}

	@Test
	public void cloudVcardUploadShowsProgressThenSuccess() throws Exception {
		VcardActivity2 editor = vcardEditor("Ann Lee", "ann@example.org");
		UploadActivity up = upload(editor.findViewById(R.id.av_btn_write));

		assertShows(up, true);
		assertEquals(100, up.progressbar.getProgress());
		assertEquals("100%", up.mTextView.getText().toString());
		assertEquals(1, saved("/api/vcf/upload.do").size());
		LocalServer.Upload saved = saved("/api/vcf/upload.do").get(0);
		// The stored vCard link is built from the padded id plus ".htm".
		assertEquals("http://cloud.example/vcf/" + UID_32 + ".htm", saved.fields.get("vCardUrl"));
		assertEquals("Ann Lee", saved.fields.get("name"));
	}

	@Test
	public void cloudVcardRefusedByServerShowsFailure() throws Exception {
		// An email without an '@' ends in the failure image, and nothing is saved for this tag.
		VcardActivity2 editor = vcardEditor("Ann Lee", "ann at example");
		UploadActivity up = upload(editor.findViewById(R.id.av_btn_write));

		assertShows(up, false);
		assertTrue(saved("/api/vcf/upload.do").isEmpty());
	}

	@Test
	public void cloudTextUploadsItsImagesThenShowsSuccess() throws Exception {
		SmsActivity2 editor = writeTagThenOpen(NFC3WriteActivity2.class, SmsActivity2.class);
		// A 60×40 PNG in a single colour; the same bytes are later compared against the second
		// uploaded file.
		byte[] png = LocalServer.png(60, 40, 0x884400);
		for (int i = 0; i < 2; i++) {
			File picked = tmp.newFile("sms_image" + (i + 1) + ".png");
			Files.write(picked.toPath(), png);
			// Fills image slots 0 and 1 with real files, so the upload sends two pictures.
			AppSettings.sampleImagePaths[i] = picked.getPath();
		}
		editor.mEditText.setText("Meet at the north gate");
		// Ticking the once box is what turns the onlyOnce field into "1".
		editor.findViewById(R.id.as2_cb_once).performClick();
		UploadActivity up = upload(editor.findViewById(R.id.as2_btn_send));

		assertShows(up, true);
		assertEquals(100, up.progressbar.getProgress());
		assertEquals(1, saved("/api/nfctextshare/upload.do").size());
		LocalServer.Upload saved = saved("/api/nfctextshare/upload.do").get(0);
		assertEquals("Meet at the north gate", saved.fields.get("shareText"));
		assertEquals("1", saved.fields.get("onlyOnce"));
		assertEquals(2, saved.files.size());
		assertArrayEquals(png, saved.files.get(1).data);

		// A second share starts from empty slots and an unticked box.
		SmsActivity2 second = writeTagThenOpen(NFC3WriteActivity2.class, SmsActivity2.class);
		second.mEditText.setText("No pictures this time");
		assertShows(upload(second.findViewById(R.id.as2_btn_send)), true);
		// Index 1 works because saved returns both uploads for this tag in the order they arrived.
		LocalServer.Upload next = saved("/api/nfctextshare/upload.do").get(1);
		assertEquals("0", next.fields.get("onlyOnce"));
		assertTrue(next.files.isEmpty());
	}
}
