/*
 * Drives tag binding from start to finish. The home screen's bottom button opens the NFC read
 * screen, and a blank in-memory tag is delivered to it. The test checks that a URI record was
 * written and that the UID became the zero-padded key. It then checks that the read screen hands
 * off to the edit menu, and that each menu row starts its own editor. NailHost holds AsyncTasks
 * until runTasks, so the read screen's background work only finishes at that call.
 */
package com.obnonix.nail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.dalvevo.nfctaskediter.edit.EditMainActivity;
import com.dalvevo.nfctaskediter.edit.ICInfoActivity;
import com.dalvevo.nfctaskediter.edit.LockActivity;
import com.dalvevo.nfctaskediter.edit.NoteBookActivity;
import com.dalvevo.nfctaskediter.edit.QuickStartActivity;
import com.dalvevo.nfctaskediter.edit.ScreenLockActivity;

import java.time.Duration;

import host.nfc.MemoryNfcTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import daldenex.android.lib.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class BindTagTest {

	@Test
	public void editButtonBindsTagThenTaskMenuOpensEachEditor() {
		NailHost host = new NailHost(true);
		// The success sound is registered with ShadowMediaPlayer at 300 ms, because the shadow
		// needs media info for a data source before it can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + host.app.getPackageName()
				+ "/" + R.raw.suc), new ShadowMediaPlayer.MediaInfo(300, 0));
		MainActivity main = host.launchMain();
		main.findViewById(R.id.av_iv_bottom1_eu).performClick();
		// Robolectric only records the start, so the recorded intent is replayed into a real
		// NFCReadActivity.
		ActivityController<NFCReadActivity> read = Robolectric.buildActivity(NFCReadActivity.class,
				host.nextStartedActivity()).setup();

		MemoryNfcTag tag = new MemoryNfcTag(new byte[] { 0x04, (byte) 0xA1, 0x22, 0x3B });
		read.newIntent(tag.toIntent(NfcAdapter.ACTION_TAG_DISCOVERED));
		host.runTasks();
		assertEquals("ftp://www.tagvendor.example/nfctaskediter5", tag.getMessage().getRecords()[0].toUri().toString());
		// "%50s" right-aligns the 8 hex characters in 50 columns and the spaces become zeros, so
		// the expected key is 42 zeros followed by 04A1223B.
		assertEquals(String.format("%50s", "04A1223B").replace(' ', '0'), AppConfig.key);

		// The switch to the edit menu is posted with a delay, so the main looper clock is advanced
		// one second before the started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent edit = host.nextStartedActivity();
		assertEquals(EditMainActivity.class.getName(), edit.getComponent().getClassName());
		assertTrue(read.get().isFinishing());
		// The default is true, so this passes only if the flag was stored as false under the
		// key-prefixed name.
		assertFalse("first read uploads the UID",
				PreferenceUtil.getBoolean(host.app, AppConfig.key + "pre_first_read_nfc", true));

		EditMainActivity menu = Robolectric.buildActivity(EditMainActivity.class, edit).setup().get();
		// rows and editors are parallel arrays: clicking rows[i] must start editors[i], so both
		// need the same length and order.
		int[] rows = { R.id.aem_view1, R.id.aem_view2, R.id.aem_view3, R.id.aem_view_notebook, R.id.aem_view4,
				R.id.aem_view5, R.id.aem_view6 };
		Class<?>[] editors = { QuickStartActivity.class, ContextualActivity.class, LockActivity.class,
				NoteBookActivity.class, ICInfoActivity.class, AlarmActivity.class, ScreenLockActivity.class };
		for (int i = 0; i < rows.length; i++) {
			menu.findViewById(rows[i]).performClick();
			assertEquals(editors[i].getName(), host.nextStartedActivity().getComponent().getClassName());
		}
	}
}
