/*
 * Drives the scene editor end to end under Robolectric. ContextualActivity is built, six of its
 * rows are ticked, and each editor is built from the intent that the row click recorded, filled
 * in, and confirmed with its yes button. The floating confirm icon then leads to
 * EditQSConfirmActivity, where the scene gets its name. saveScene polls the database for the ct
 * row stored under KEY. The test parses that row's JSON content back into ContextualEntry items
 * and checks each type and value. tick and pick are the shared helpers that every step goes
 * through.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.dalvevo.nfctaskediter.editor.quickstart.EditQS06Activity;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Contextual editor: ticked rows with their values, confirmed with a name, become one ct row. */
@RunWith(RobolectricTestRunner.class)
public class ContextualEditorTest {

	/**
	 * Put into AppConfig.key before the scene screen is built, and used as the _uid the saved ct
	 * row is queried by; the test only compares it.
	 */
	public static final String KEY = "04C0FFEE000001";
	/**
	 * Returned as the picked ringtone and expected back unchanged as the data of the type 9 item.
	 */
	public static final String TONE = "content://media/internal/audio/media/7";

	/** Ticks a row of the scene screen and builds the editor it starts. */
	static <T extends Activity> T tick(ContextualActivity ct, int rowId, Class<T> editor) {
		// Robolectric records the activity this click starts instead of launching it;
		// getNextStartedActivity consumes that record, so the next tick sees only its own.
		ct.findViewById(rowId).performClick();
		Intent started = shadowOf(ct).getNextStartedActivity();
		// Fails at once if the row opened a different editor than the caller expects.
		assertEquals(editor.getName(), started.getComponent().getClassName());
		// Building from the recorded intent keeps whatever extras the scene screen added, and
		// setup runs the lifecycle up to resume so the editor's views exist before they are
		// clicked.
		return Robolectric.buildActivity(editor, started).setup().get();
	}

	/** Opens the editor's drop-down and picks entry position. */
	static void pick(Activity editor, int anchorId, int position) {
		// The anchor click shows a popup window; its list is reached through the application's
		// latest popup window, not through the editor's own views.
		editor.findViewById(anchorId).performClick();
		View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.listView);
		((ListView) list).performItemClick(null, position, position);
	}

	/**
	 * Builds the scene Wi-Fi toggle, ringer silent, brightness manual 50 %, ring 40 % and
	 * notification 60 % volume, call ringtone TONE and a web page, confirms it as
	 * "Evening" and returns the saved ct row.
	 */
	public static DBParameters2 saveScene() throws InterruptedException {
		// The ct row is saved under this uid, which is why the polling loop below queries _uid
		// against KEY.
		AppConfig.key = KEY;
		AppConfig.token = "en";
		ContextualActivity ct = Robolectric.buildActivity(ContextualActivity.class).setup().get();

		// Row 1, Wi-Fi: drop-down position 2 is stored as data "2" under type 1, as the test
		// asserts.
		EditCTWiFiActivity wifi = tick(ct, R.id.aec_view1, EditCTWiFiActivity.class);
		pick(wifi, R.id.dec_01_tv_spinner, 2);
		wifi.findViewById(R.id.yes).performClick();

		// The ringer row reuses EditCTWiFiActivity; position 1 comes back as data "1" under type
		// 7.
		EditCTWiFiActivity ringer = tick(ct, R.id.aec_view7, EditCTWiFiActivity.class);
		pick(ringer, R.id.dec_01_tv_spinner, 1);
		ringer.findViewById(R.id.yes).performClick();

		// Position 1 of the mode drop-down plus progress 50 become a nested list under type 5
		// whose first entry has type 1 and data "50".
		EditCTLightnessActivity light = tick(ct, R.id.aec_view5, EditCTLightnessActivity.class);
		pick(light, R.id.dec_05_tv_spinner, 1);
		((SeekBar) light.findViewById(R.id.dec_05_seekbar)).setProgress(50);
		light.findViewById(R.id.yes).performClick();

		// Progress 40 and 60 on the two seekbars are read back as name and value of one
		// ContextualSettings2 under type 8.
		EditCTVolumeActivity volume = tick(ct, R.id.aec_view8, EditCTVolumeActivity.class);
		((SeekBar) volume.findViewById(R.id.dec_08_volume_seekbar1)).setProgress(40);
		((SeekBar) volume.findViewById(R.id.dec_08_volume_seekbar2)).setProgress(60);
		volume.findViewById(R.id.yes).performClick();

		// the host has no media provider: the picked tone is made playable for RingtoneManager
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(TONE)),
				new ShadowMediaPlayer.MediaInfo());
		// The ringtone editor asks for a result from the system ringtone picker; the test checks
		// the action and answers with TONE, as a user's pick would.
		EditCTRingtoneActivity tone = tick(ct, R.id.aec_view9, EditCTRingtoneActivity.class);
		ShadowActivity.IntentForResult picker = shadowOf(tone).getNextStartedActivityForResult();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
		shadowOf(tone).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(TONE)));
		tone.findViewById(R.id.yes).performClick();

		// The URL editor of the quick start screen is reused for scene row 18.
		EditQS06Activity url = tick(ct, R.id.aec_view18, EditQS06Activity.class);
		((EditText) url.findViewById(R.id.deq06_et)).setText("example.org/tonight");
		url.findViewById(R.id.yes).performClick();

		// the floating confirm icon over the scene screen
		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		// The confirm icon is added straight to the window manager, not to ct's layout, so it is
		// searched among the window manager's views; if several views hold it, the last one wins.
		List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
		View confirmIcon = null;
		for (View v : overlays) {
			if (v.findViewById(R.id.fc_iv_en) != null) {
				confirmIcon = v.findViewById(R.id.fc_iv_en);
			}
		}
		confirmIcon.performClick();
		// The icon click starts EditQSConfirmActivity from ct; building it from that intent
		// carries the scene's state into the name dialog.
		Intent confirmIntent = shadowOf(ct).getNextStartedActivity();
		assertEquals(EditQSConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
		EditQSConfirmActivity confirm = Robolectric.buildActivity(EditQSConfirmActivity.class, confirmIntent).setup().get();
		((EditText) confirm.findViewById(R.id.et_dialog_name)).setText("Evening");
		confirm.findViewById(R.id.yes).performClick();

		// The save finishes outside the test's direct control, so each of up to 250 rounds runs
		// pending main-thread work, queries the table, then sleeps 20 ms, which allows about 5
		// seconds in all.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			List<DBParameters2> rows = new DbHelper().queryForEq(DBParameters2.class, "_uid", KEY);
			if (rows != null && !rows.isEmpty()) {
				return rows.get(0);
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no ct row saved");
	}

	@Test
	public void sceneIsSavedWithTheTickedRowsAndItsName() throws Exception {
		DBParameters2 row = saveScene();

		assertEquals("Evening", row.getCtName());
		// The items come back ordered by row number (1, 5, 7, 8, 9, 18), not in tick order (1, 7,
		// 5, 8, 9, 18).
		ArrayList<ContextualEntry> items = DbJsonUtil.jsonToContextualList(row.getContent());
		assertEquals(6, items.size());
		assertEquals(1, items.get(0).getType());
		assertEquals("2", items.get(0).getData());
		assertEquals(5, items.get(1).getType());
		// Type 5's data is itself a JSON array; its first entry carries the mode (type 1) and the
		// level "50".
		ContextualEntry level = (ContextualEntry) DbJsonUtil.jsonArrayToContextualList(items.get(1).getData()).get(0);
		assertEquals(1, level.getType());
		assertEquals("50", level.getData());
		assertEquals(7, items.get(2).getType());
		assertEquals("1", items.get(2).getData());
		assertEquals(8, items.get(3).getType());
		// Type 8's data is settings JSON with one element: ring volume as name, notification
		// volume as value.
		ContextualSettings2 volumes = (ContextualSettings2) DbJsonUtil.jsonToSettingsList(items.get(3).getData()).get(0);
		assertEquals("40", volumes.getName());
		assertEquals("60", volumes.getValue());
		assertEquals(9, items.get(4).getType());
		assertEquals(TONE, items.get(4).getData());
		assertEquals(18, items.get(5).getType());
		assertEquals("example.org/tonight", items.get(5).getData());
	}
}
