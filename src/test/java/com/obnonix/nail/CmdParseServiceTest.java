/*
 * Tests CmdParseService, which performs the stored task for a tag key. The job tests save a row
 * through the editor test helpers and start the service with runTag. The rule tests write rows
 * with DbHelper and call parseDB1Data on quick-start rows or parseDB2Data on scene rows. Results
 * can arrive after the call returns, so the checks poll through eventually and nextStarted, idling
 * the main looper and sleeping between tries. The scene, quickStart and settings helpers build row
 * contents through DbJsonUtil.
 */
package com.obnonix.nail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.SmsManager;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualEditorTest;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualEntry;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSettings2;
import com.dalvevo.nfctaskediter.editor.quickstart.EditQS06Activity;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartEditorTest;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** Running a bound tag's task: CmdParseService performs the row saved for AppConfig.altKey. */
@RunWith(RobolectricTestRunner.class)
public class CmdParseServiceTest {

	Application app;
	ContentResolver cr;
	AudioManager audio;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		cr = app.getContentResolver();
		audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	}

	/** Starts the service for the tag key as the read screen does. */
	static void runTag(String key) {
		// altKey is static, so the key stays set for later runs until another call replaces it.
		AppConfig.altKey = key;
		// startCommand(0, 1) passes no flags and start id 1.
		Robolectric.buildService(CmdParseService.class).create().startCommand(0, 1);
	}

	/** The service works on its own thread and an AsyncTask: waits until check passes. */
	static void eventually(Runnable check) throws InterruptedException {
		// 250 tries with 20 ms sleeps gives roughly five seconds before one last check outside the
		// loop, whose AssertionError fails the test with the real message.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				check.run();
				return;
			} catch (AssertionError e) {
				Thread.sleep(20);
			}
		}
		check.run();
	}

	/**
	 * Holds drained intents that did not match an earlier call, so a later call for another action
	 * can still find them.
	 */
	final List<Intent> started = new ArrayList<Intent>();

	/** An activity started with action (each is taken once, in any order). */
	Intent nextStarted(String action) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next;
			// getNextStartedActivity removes each intent from the shadow's queue, so all of them
			// are moved into started before searching.
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				started.add(next);
			}
			for (Intent intent : started) {
				if (action.equals(intent.getAction())) {
					// Returning right after remove means the for-each iterator is never advanced
					// over the changed list.
					started.remove(intent);
					return intent;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("nothing started with " + action);
	}

	/**
	 * Arguments alternate type code and data: scene("6", "3", "7", "2") gives two entries, type 6
	 * with "3" and type 7 with "2". An odd count makes typeAndData[i + 1] throw
	 * ArrayIndexOutOfBoundsException, and a non-numeric code throws NumberFormatException.
	 */
	static String scene(String... typeAndData) {
		ArrayList<ContextualEntry> list = new ArrayList<ContextualEntry>();
		for (int i = 0; i < typeAndData.length; i += 2) {
			ContextualEntry e = new ContextualEntry();
			e.setType(Integer.parseInt(typeAndData[i]));
			e.setData(typeAndData[i + 1]);
			list.add(e);
		}
		return DbJsonUtil.contextualListToJson(list);
	}

	/**
	 * One item is built, with the package in the subtitle and the activity class in the
	 * description; an empty activity is passed for action code 1.
	 */
	static String quickStart(String pkg, String activity) {
		ArrayList<QuickStartItem> list = new ArrayList<QuickStartItem>();
		QuickStartItem item = new QuickStartItem();
		item.setLabel("Notes");
		item.setSubtitle(pkg);
		item.setDescription(activity);
		list.add(item);
		return DbJsonUtil.quickStartListToJson(list);
	}

	/**
	 * A single name/value pair, used as number and message for texts and as two percentages, e.g.
	 * settings("40", "60").
	 */
	static String settings(String name, String value) {
		ArrayList<ContextualSettings2> list = new ArrayList<ContextualSettings2>();
		ContextualSettings2 s = new ContextualSettings2();
		s.setName(name);
		s.setValue(value);
		list.add(s);
		return DbJsonUtil.settingsListToJson(list);
	}

	CmdParseService createdService() {
		return Robolectric.buildService(CmdParseService.class).create().get();
	}

	// ---- jobs ----

	@Test
	public void boundTagRunsItsSavedQuickStartAction() throws Exception {
		// The editor saves under AppConfig.key, and runTag is later given the same KEY as altKey.
		AppConfig.key = QuickStartEditorTest.KEY;
		EditQS06Activity url = QuickStartEditorTest.openRow(R.id.aeq_view6, EditQS06Activity.class);
		QuickStartEditorTest.type(url, R.id.deq06_et, "www.example.org");
		url.findViewById(R.id.yes).performClick();
		QuickStartEditorTest.savedRow(6);

		runTag(QuickStartEditorTest.KEY);

		assertEquals("http://www.example.org", nextStarted(Intent.ACTION_VIEW).getDataString());
	}

	@Test
	public void boundTagRunsItsSavedScene() throws Exception {
		final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi on, normal ringer and brightness mode 1 are the opposite of what the saved scene
		// sets, so each assertion shows a change.
		wifi.setWifiEnabled(true);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
		ContextualEditorTest.saveScene();

		runTag(ContextualEditorTest.KEY);

		// eventually retries the whole block, so all four conditions must hold in the same pass.
		eventually(() -> {
			assertFalse(wifi.isWifiEnabled());
			assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
			assertEquals(127, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, -1));
			assertEquals(ContextualEditorTest.TONE, String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)));
		});
		// Integer percentage: with a maximum of 7, this would be 7 * 40 / 100 = 2.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING) * 40 / 100, audio.getStreamVolume(AudioManager.STREAM_RING));
		assertEquals("http://example.org/tonight", nextStarted(Intent.ACTION_VIEW).getDataString());
		assertEquals(0, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
	}

	// ---- rules: quick start action codes ----

	@Test
	public void quickStartActionsStartTheirIntents() throws Exception {
		CmdParseService service = createdService();
		DbHelper db = new DbHelper();
		// Each case holds action code, row content, expected action, data string and MIME type
		// (null where none is expected). Code 1 with an absent app expects a market details URI
		// built from its package.
		String[][] cases = {
				// action, content, started action, data
				{ "3", "/sdcard/a.jpg", Intent.ACTION_VIEW, "file:///sdcard/a.jpg", "image/*" },
				{ "4", "/sdcard/a.mp3", Intent.ACTION_VIEW, "file:///sdcard/a.mp3", "audio/*" },
				{ "5", "/sdcard/a.mp4", Intent.ACTION_VIEW, "file:///sdcard/a.mp4", "video/*" },
				{ "6", "https://example.org/x", Intent.ACTION_VIEW, "https://example.org/x", null },
				{ "7", "5550100", Intent.ACTION_CALL, "tel:5550100", null },
				{ "1", quickStart("org.absent.app", ""), Intent.ACTION_VIEW, "market://details?id=org.absent.app", null },
		};
		for (String[] c : cases) {
			// The key is "uid" plus the code, e.g. "uid7", and the last argument repeats the code
			// as the row's action.
			db.create(new DBParameters1(1, "uid" + c[0], c[1], Integer.parseInt(c[0])));
			assertTrue(service.parseDB1Data("uid" + c[0]));
			Intent started = nextStarted(c[2]);
			assertEquals(c[3], started.getDataString());
			assertEquals(c[4], started.getType());
			// An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
			assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		}
	}

	@Test
	public void quickStartSmsTextAndMissingActivity() throws Exception {
		CmdParseService service = createdService();
		DbHelper db = new DbHelper();
		// Code 8 content is a number/message pair, code 9 is plain text, and code 2 names a
		// package and activity class.
		db.create(new DBParameters1(1, "sms", settings("5550199", "On my way"), 8));
		db.create(new DBParameters1(1, "text", "Back at 5", 9));
		db.create(new DBParameters1(1, "act", quickStart("org.absent.app", "org.absent.app.Main"), 2));

		service.parseDB1Data("sms");
		assertEquals("5550199", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("On my way", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

		service.parseDB1Data("text");
		// Polled by hand because the WebViewActivity start has no action for nextStarted to match.
		Intent web = null;
		for (int i = 0; i < 250 && web == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			web = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("Back at 5", web.getStringExtra("webview_send_url"));

		// an activity of an app that is not installed is not opened: a tip is shown instead
		service.parseDB1Data("act");
		eventually(() -> assertEquals(app.getString(R.string.edit_qs_name22_tips), ShadowToast.getTextOfLatestToast()));
	}

	// ---- rules: scene setting codes ----

	@Test
	public void sceneSettingsTakeEffect() throws Exception {
		CmdParseService service = createdService();
		BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
		// Bluetooth starts disabled, so the isEnabled assertion below shows the scene turned it
		// on.
		bt.disable();
		Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, 0);
		// Entries alternate setting code and data. The row key is "scene", and the assertions
		// below check each effect rather than mapping codes.
		new DbHelper().create(new DBParameters2(2, "scene", scene(
				"2", "2", // mobile data cannot be switched here: a quiet no-op, the rest still runs
				"3", "0",
				"4", "1",
				"6", "1",
				"8", settings("40", "60"),
				"9", "content://media/internal/audio/media/7",
				"10", "content://media/internal/audio/media/8",
				"11", "2",
				"13", settings("5550123", "Home"),
				"19", "5550100"), 0, "All"));

		assertTrue(service.parseDB2Data("scene"));

		assertTrue(bt.isEnabled());
		Intent discover = nextStarted(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		// 300 is the discoverable duration in seconds.
		assertEquals(300, discover.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
		// 30000 ms is a 30-second screen timeout.
		assertEquals(30000, Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING) * 40 / 100, audio.getStreamVolume(AudioManager.STREAM_RING));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		assertEquals("content://media/internal/audio/media/7", RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString());
		assertEquals("content://media/internal/audio/media/8", RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION).toString());
		assertEquals(1, Settings.System.getInt(cr, Settings.System.ACCELEROMETER_ROTATION, -1));
		assertEquals("5550123", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("tel:5550100", nextStarted(Intent.ACTION_CALL).getDataString());
	}

	@Test
	public void screenSleepKeepOnHoldsAWakeLockAndRingerCodesMapToProfiles() throws Exception {
		CmdParseService service = createdService();
		DbHelper db = new DbHelper();
		// Two entries (type 6 with "3", type 7 with "2") must yield a held wake lock and a vibrate
		// ringer.
		db.create(new DBParameters2(2, "on", scene("6", "3", "7", "2"), 0, "On"));
		service.parseDB2Data("on");
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

		// Here type 7 with "3" gives the normal ringer, where "2" above gave vibrate.
		db.create(new DBParameters2(2, "normal", scene("7", "3"), 0, "Normal"));
		service.parseDB2Data("normal");
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

		// a later tag is run by a new service instance
		db.create(new DBParameters2(2, "off", scene("6", "0"), 0, "Off"));
		// The lock object came from the first instance, so this checks that a second instance can
		// release it.
		createdService().parseDB2Data("off");
		assertFalse(lock.isHeld());
	}
}
