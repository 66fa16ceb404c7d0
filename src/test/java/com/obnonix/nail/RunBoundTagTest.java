/*
 * Tests what happens when a tag that was bound earlier is tapped. The tag is delivered through the
 * package manager's NFC intent resolution to ReadActivity. Depending on stored preferences, the
 * task goes to CmdParseService, the notebook list opens, or a bound screen lock is lifted. The
 * screen-lock tests first put SLLauncherService into its locked state with the static
 * bInlockScreen flag.
 */
package com.obnonix.nail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.memorial.NoteBookListActivity;
import com.dalvevo.nfctaskediter.screenlock.SLLauncherService;

import java.time.Duration;

import host.nfc.MemoryNfcTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunBoundTagTest {

	/**
	 * The URI record a bound tag carries, matching what BindTagTest writes.
	 */
	private static final String BOUND_URI = "ftp://www.tagvendor.example/nfctaskediter5";
	/**
	 * 42 zeros followed by 04B2C3D4, the same padding the app applies to a tag UID.
	 */
	private static final String KEY = String.format("%50s", "04B2C3D4").replace(' ', '0');

	private NailHost host;

	@Before
	public void setUp() {
		host = new NailHost(true);
		// A process-wide flag of the screen lock: no lock is shown when a test starts.
		SLLauncherService.bInlockScreen = false;
	}

	/** Hands a tag bound before to the host's NFC dispatch, as the system does, and runs what opens. */
	private void tapBoundTag() {
		// Unlike the blank tag in BindTagTest, this one already carries an NDEF URI record.
		MemoryNfcTag tag = new MemoryNfcTag(new byte[] { 0x04, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4 },
				new NdefMessage(new NdefRecord[] { NdefRecord.createUri(BOUND_URI) }));
		Intent intent = tag.toIntent(NfcAdapter.ACTION_NDEF_DISCOVERED);
		// The data URI is set so intent filters that match on the URI can resolve this intent.
		intent.setData(Uri.parse(BOUND_URI));
		ResolveInfo target = host.app.getPackageManager().resolveActivity(intent, 0);
		// Confirms that the manifest routes this intent to ReadActivity before the activity is
		// built directly.
		assertEquals(ReadActivity.class.getName(), target.activityInfo.name);
		Robolectric.buildActivity(ReadActivity.class, intent).setup();
		host.runTasks();
		// Advances the looper clock 500 ms for delayed steps after the tasks finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void savedTaskRunsThroughCmdParseService() {
		tapBoundTag();
		assertEquals(KEY, AppConfig.altKey);
		assertEquals(CmdParseService.class.getName(),
				shadowOf(host.app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void notebookBoundToTagOpens() {
		// The preference file name starts with the tag key, and switch_open is stored as an int.
		host.app.getSharedPreferences(KEY + "EditMMOCSetActivityUidSave", Activity.MODE_PRIVATE).edit()
				.putInt("switch_open", 1).commit();
		tapBoundTag();
		Intent notebook = host.nextStartedActivity();
		assertEquals(NoteBookListActivity.class.getName(), notebook.getComponent().getClassName());
		assertEquals("ReadActivity", notebook.getStringExtra("lk_from"));
	}

	private void lockScreenBoundTo(String uid) {
		// This file name has no key prefix: the bound uid is stored inside it, and switch_open is
		// a boolean.
		host.app.getSharedPreferences("EditSLOCSetActivityUidSave", Activity.MODE_PRIVATE).edit()
				.putString("uid", uid).putBoolean("switch_open", true).commit();
		Robolectric.buildService(SLLauncherService.class).create().startCommand(0, 1);
		// Screen off makes the started service show the lock; the assertion confirms that
		// precondition.
		host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(SLLauncherService.bInlockScreen);
	}

	@Test
	public void screenLockBoundToTagLifts() {
		lockScreenBoundTo(KEY);
		tapBoundTag();
		assertFalse(SLLauncherService.bInlockScreen);
	}

	@Test
	public void screenLockBoundToAnotherTagStays() {
		// The other key is 46 zeros followed by 0411, which differs from KEY.
		lockScreenBoundTo(String.format("%50s", "0411").replace(' ', '0'));
		tapBoundTag();
		assertTrue(SLLauncherService.bInlockScreen);
		// No service start is recorded, so the tag's task does not run while the lock stays.
		assertEquals(null, shadowOf(host.app).getNextStartedService());
	}
}
