/*
 * Covers the two rows of ICInfoActivity: one opens a help page in WebViewActivity, the other
 * starts the EditICNFCCard reader. A tag with a URI record is delivered to the reader as a
 * TECH_DISCOVERED intent. The reader must then hide sucImageView and start EditICNFCCardShow with
 * flag "1", and that screen's board text must contain both the hex UID and the URI.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfctaskediter.edit.ICInfoActivity;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;
import com.obnonix.nail.R;

import host.nfc.MemoryNfcTag;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ICCardInfoTest {

	@Test
	public void aCardHeldToTheReaderIsShownAndTheHelpPageOpens() throws Exception {
		Application app = ShareHost.setUp();
		ICInfoActivity menu = Robolectric.buildActivity(ICInfoActivity.class).setup().get();

		menu.findViewById(R.id.aei_view2).performClick();
		Intent help = shadowOf(app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
		// Only the end of the help URL is fixed; the part before it is not checked.
		assertTrue(help.getStringExtra("webview_send_url").endsWith("/icservice/eng/index.html"));

		menu.findViewById(R.id.aei_view1).performClick();
		Intent read = shadowOf(app).getNextStartedActivity();
		ActivityController<EditICNFCCard> reader = Robolectric.buildActivity(EditICNFCCard.class, read).setup();
		NdefMessage msg = new NdefMessage(NdefRecord.createUri(Uri.parse("https://example.org/card")));
		// newIntent hands the tag to the reader while it is already resumed.
		reader.newIntent(new MemoryNfcTag(new byte[] { 0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3 }, msg)
				.toIntent(NfcAdapter.ACTION_TECH_DISCOVERED));
		Intent show = null;
		// The show screen is awaited for up to 50 rounds, each sleeping 10 ms and running 100 ms
		// of looper time, and the loop stops as soon as a start is recorded.
		for (int i = 0; i < 50 && show == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			show = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(View.GONE, reader.get().sucImageView.getVisibility());
		assertEquals(EditICNFCCardShow.class.getName(), show.getComponent().getClassName());
		assertEquals("1", show.getStringExtra("flag"));

		EditICNFCCardShow shown = Robolectric.buildActivity(EditICNFCCardShow.class, show).setup().get();
		String board = ((TextView) shown.findViewById(R.id.board)).getText().toString();
		// The board text doubles as the failure message, so a failing check shows what the screen
		// displayed.
		assertTrue(board, board.contains("04A1B2C3"));
		assertTrue(board, board.contains("https://example.org/card"));
	}
}
