/*
 * Checks the byte and length limits of the chip and cloud inputs, and the order in which the cloud
 * text's image slots fill. setUp clears the shared field and image-block arrays, so every test
 * starts from empty slots.
 */
package com.dalvevo.nfcshareport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfcshareport.config.AppSettings;
import com.obnonix.nail.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Byte limits of the share inputs and the order in which the cloud text's images fill. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

	@Before
	public void setUp() {
		ShareHost.setUp();
		java.util.Arrays.fill(AppSettings.fieldValues, "");
		java.util.Arrays.fill(AppSettings.imageBlocks, null);
	}

	private static String repeat(String s, int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(s);
		}
		return b.toString();
	}

	@Test
	public void vcardFieldsShareSixtyBytes() {
		VcardActivity1 editor = Robolectric.buildActivity(VcardActivity1.class).setup().get();
		editor.mEditText1.setText(repeat("n", 30));
		editor.mEditText2.setText(repeat("5", 20));
		// 30 + 20 = 50 of the 60 shared bytes are used, so the counter shows the limit text
		// followed by " 10".
		assertEquals(limit(editor) + " 10", editor.mTextView3.getText().toString());

		// In UTF-8, "é" takes 2 bytes, so only "é@example" (10 bytes) fits and ".org" is dropped.
		// That brings the total to exactly 60 and the counter to 0.
		editor.mEditText3.append("é@example.org");
		assertEquals(60, editor.mEditText1.length() + editor.mEditText2.length()
				+ editor.mEditText3.getText().toString().getBytes().length);
		assertEquals("é@example", AppSettings.fieldValues[10]);
		assertEquals(limit(editor) + " 0", editor.mTextView3.getText().toString());
	}

	private static String limit(android.app.Activity a) {
		return a.getString(R.string.words_limit);
	}

	@Test
	public void chipTextStopsAt130BytesAndCloudTextAt2000() {
		SmsActivity1 chip = Robolectric.buildActivity(SmsActivity1.class).setup().get();
		chip.mEditText.append(repeat("好", 44));
		// "好" is 3 bytes in UTF-8. 43 of them make 129 bytes; a 44th would make 132, over the
		// 130-byte limit, so it is cut.
		assertEquals(43, chip.mEditText.length());
		assertEquals(repeat("好", 43), AppSettings.ownerName);

		SmsActivity2 cloud = Robolectric.buildActivity(SmsActivity2.class).setup().get();
		// ASCII counts one byte per character, so 2001 characters are cut to 2000 and the counter
		// reaches 0.
		cloud.mEditText.append(repeat("a", 2001));
		assertEquals(2000, cloud.mEditText.length());
		assertEquals(limit(cloud) + " 0", cloud.mTextView.getText().toString());
	}

	@Test
	public void pastedLongTextIsCutToTheLimit() {
		// One 5000-character paste is cut to 130, 2000 and 60 characters by the three editors.
		String pasted = repeat("a", 5000);
		SmsActivity1 chip = Robolectric.buildActivity(SmsActivity1.class).setup().get();
		chip.mEditText.append(pasted);
		assertEquals(130, chip.mEditText.length());

		SmsActivity2 cloud = Robolectric.buildActivity(SmsActivity2.class).setup().get();
		cloud.mEditText.append(pasted);
		assertEquals(2000, cloud.mEditText.length());

		VcardActivity1 vcard = Robolectric.buildActivity(VcardActivity1.class).setup().get();
		vcard.mEditText1.append(pasted);
		assertEquals(60, vcard.mEditText1.length());
		assertEquals(repeat("a", 60), AppSettings.fieldValues[1]);
	}

	@Test
	public void cloudTextImagesFillInOrder() {
		SmsActivity2 editor = Robolectric.buildActivity(SmsActivity2.class).setup().get();
		// The second slot may not be filled before the first. Clicking it posts a toast, which
		// idle lets the main looper show, and opens no dialog.
		editor.findViewById(R.id.as2_iv_image2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(editor.getString(R.string.sa2_tip4), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		editor.findViewById(R.id.as2_iv_image1).performClick();
		Dialog gallery = ShadowDialog.getLatestDialog();
		gallery.findViewById(R.id.di1_btn1).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(editor).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		shadowOf(editor).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent().putExtra("data", cropped));

		// The cropped image lands in block 0, and block 1 stays empty.
		assertNotNull(AppSettings.imageBlocks[0]);
		assertNull(AppSettings.imageBlocks[1]);
		editor.findViewById(R.id.as2_iv_image2).performClick();
		// With slot 1 filled, clicking the second slot sets sms_image_i to 2.
		assertEquals(2, editor.sms_image_i);
	}
}
