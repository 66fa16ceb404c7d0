/*
 * Walks the cloud vCard editor's photo row under Robolectric. Gallery is registered under the
 * "gallery.test" authority, so the picked content uri resolves to a fixed file path. Choosing the
 * gallery button makes the editor start ACTION_PICK. Returning the uri makes it store the file
 * name and start a crop. Returning a bitmap stores its bytes in AppSettings.imageBytes and sets
 * AppSettings.enabled. A new editor then clears both.
 */
package com.dalvevo.nfcshareport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfcshareport.config.AppSettings;
import com.obnonix.nail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cloud vCard editor: the photo row picks a gallery image, crops it and keeps it for the upload. */
@RunWith(RobolectricTestRunner.class)
public class CloudVcardPhotoTest {

	/** The gallery's side: answers the DATA column of a picked image. */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Returns one row with one DATA column, whatever uri or projection is asked for. The
			// editor keeps only the part after the last slash, so "/storage/DCIM/portrait.jpg"
			// becomes "portrait.jpg".
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {"/storage/DCIM/portrait.jpg"});
			return cursor;
		}

		/**
		 * onCreate returns true so the provider counts as ready; the write operations are stubs
		 * that the flow never relies on.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return "image/jpeg"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void photoRowPicksCropsAndKeepsTheImage() {
		ShareHost.setUp();
		// Cleared first so the later assertNotNull proves that this crop, not an earlier test, set
		// the bytes.
		AppSettings.imageBytes = null;
		Robolectric.setupContentProvider(Gallery.class, "gallery.test");
		VcardActivity2 editor = Robolectric.buildActivity(VcardActivity2.class).setup().get();
		ListView list = (ListView) editor.findViewById(R.id.av_listview);
		// Position 0 is the photo row, and its view comes from the adapter so the click carries a
		// real child view.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// di1_btn1 is the dialog button that leads to ACTION_PICK, as the next assertion checks.
		ShadowDialog.getLatestDialog().findViewById(R.id.di1_btn1).performClick();

		Intent pick = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
		assertEquals("portrait.jpg", AppSettings.fieldValues[0]);

		Intent crop = shadowOf(editor).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(editor).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		assertNotNull(AppSettings.imageBytes);
		assertTrue(AppSettings.enabled);

		// The next card starts without this card's photo.
		Robolectric.buildActivity(VcardActivity2.class).setup();
		assertNull(AppSettings.imageBytes);
		assertFalse(AppSettings.enabled);
	}
}
