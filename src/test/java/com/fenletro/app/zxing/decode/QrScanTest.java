/*
 * Both tests call ShareHost.setUp first and then work through activity shadows. The first opens
 * the scan screen from the website screen, gets its capture handler running by calling
 * surfaceCreated, and posts a DECODE message with a synthetic NV21 frame straight to the decode
 * thread's handler. It then hands the scan result back to the website screen. The second registers
 * an in-test content provider, returns its URI as a picked image and expects a failure toast.
 * await is given suppliers that return null until their condition holds.
 */
package com.fenletro.app.zxing.decode;

import static com.dalvevo.nfcshareport.ShareHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.SurfaceView;
import android.widget.EditText;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.main.WebsiteActivity;
import com.dalvevo.nfcshareport.main.ZxingCapActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obnonix.nail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * QR scan from the website screen: a frame holding a generated QR code goes through the decode
 * thread, and the text comes back to the website screen. The camera never delivers frames here.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

	/** A documents provider: names the picked image but has no file path column. */
	private static class Documents extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// One row holding only DISPLAY_NAME; the other provider methods do nothing.
			MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
			cursor.addRow(new Object[] {"qr.png"});
			return cursor;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return "image/png"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** An NV21 frame whose luminance plane is the QR code drawn black on white in its middle. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		// For 320 by 240 the array is 115200 bytes: a 76800-byte luminance plane, then 38400 bytes
		// of chroma, all set to 0xFF.
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		byte[] nv21 = new byte[width * height * 3 / 2];
		java.util.Arrays.fill(nv21, (byte) 0xFF);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 200; x++) {
				// Only the luminance plane is written, and the code is centred: for 320 by 240 the
				// offsets are (240 - 200) / 2 = 20 rows and (320 - 200) / 2 = 60 columns, so
				// module (x, y) lands at (y + 20) * 320 + x + 60. width and height must each be at
				// least 200.
				nv21[(y + (height - 200) / 2) * width + x + (width - 200) / 2] = qr.get(x, y) ? 0 : (byte) 0xFF;
			}
		}
		return nv21;
	}

	@Test
	public void decodedFrameIsHandedBackToTheWebsiteScreen() throws Exception {
		ShareHost.setUp();
		WebsiteActivity website = Robolectric.buildActivity(WebsiteActivity.class).setup().get();
		website.findViewById(R.id.aw_btn2).performClick();
		Intent scanIntent = shadowOf(website).getNextStartedActivity();
		ActivityController<ZxingCapActivity> controller = Robolectric.buildActivity(ZxingCapActivity.class, scanIntent).setup();
		ZxingCapActivity scan = controller.get();
		// surfaceCreated is called by hand, and the next line relies on it for the handler that
		// getHandler returns.
		scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.ac_preview_view)).getHolder());

		CaptureActivityHandler handler = (CaptureActivityHandler) scan.getHandler();
		// arg1 and arg2 carry the frame's width and height, and obj carries the frame bytes.
		handler.decodeThread.getHandler()
				.obtainMessage(CaptureActivityHandler.DECODE, 320, 240, frame("http://www.example.org/qr", 320, 240))
				.sendToTarget();
		// Decoding runs on its own thread, so the test waits until the scan screen is finishing
		// before it reads the result.
		await(() -> scan.isFinishing() ? true : null);
		controller.pause();

		ShadowActivity shadow = shadowOf(scan);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		// Besides the text, the result carries a "bitmap" extra.
		assertNotNull(shadow.getResultIntent().getParcelableExtra("bitmap"));
		shadowOf(website).receiveResult(scanIntent, shadow.getResultCode(), shadow.getResultIntent());
		assertEquals("http://www.example.org/qr", ((EditText) website.findViewById(R.id.aw_et_input)).getText().toString());
		// The decoded text fills the website input and is also stored in AppSettings.address.
		assertEquals("http://www.example.org/qr", AppSettings.address);
	}

	@Test
	public void imagePickedWithoutFilePathShowsScanFailed() throws Exception {
		ShareHost.setUp();
		Robolectric.setupContentProvider(Documents.class, "documents.test");
		ZxingCapActivity scan = Robolectric.buildActivity(ZxingCapActivity.class).setup().get();
		scan.findViewById(R.id.ac_button_function).performClick();
		Intent pick = shadowOf(scan).getNextStartedActivity();
		// The URI is under the authority registered above, so resolving it reaches Documents,
		// which offers no file path.
		shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents.test/image/1")));

		// The failure shows as a toast, and the scan screen stays open.
		assertEquals(scan.getString(R.string.zxing_scan_failed), await(ShadowToast::getTextOfLatestToast));
		assertFalse(scan.isFinishing());
	}
}
