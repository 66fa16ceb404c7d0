/*
 * Walks AlarmActivity end to end. Each of its five rows opens an editor screen, which is filled in
 * and confirmed, and then the floating confirm icon saves the alarm. The test then checks the row
 * written to the AlarmsContract provider, the RTC_WAKEUP alert scheduled for AlarmReceiver, and
 * the profile row stored through DbHelper for the tag key in AppConfig.key. openRow links the
 * steps by tapping a row and building whichever activity that tap started.
 */
package com.dalvevo.nfctaskediter.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParameters4;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.e.al.fun.AlarmReceiver;
import com.dalvevo.nfctaskediter.e.al.fun.AlarmsContract;
import com.obnonix.nail.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AlarmEditorTest {

	/**
	 * "04A1B2C3" left-padded with zeros to 50 characters; the saved alarm and profile rows must
	 * carry exactly this key.
	 */
	private static final String KEY = String.format("%50s", "04A1B2C3").replace(' ', '0');

	private Application app;

	/** Taps a row of the alarm editor and opens the editor screen it starts. */
	private Activity openRow(AlarmActivity alarm, int rowId) {
		alarm.findViewById(rowId).performClick();
		Intent started = shadowOf(app).getNextStartedActivity();
		// Each editor started from a row must be told through "al_from" that it came from
		// "AlarmActivity".
		assertEquals("AlarmActivity", started.getStringExtra("al_from"));
		try {
			// The class is looked up by name from the started intent, so one helper can open every
			// row's editor whatever its class.
			return Robolectric.buildActivity(
					Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void settingEveryItemAndConfirmingSavesTheAlarmForTheTagAndSchedulesIt() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Key and token must be set before AlarmActivity is built; the saved rows are checked
		// against KEY below.
		AppConfig.key = KEY;
		AppConfig.token = "en";
		AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class).setup().get();

		Activity time = openRow(alarm, R.id.aea_view1);
		((EditText) time.findViewById(R.id.et1)).setText("7");
		((EditText) time.findViewById(R.id.et2)).setText("30");
		time.findViewById(R.id.yes).performClick();

		// The second row is confirmed with its defaults left as they are.
		openRow(alarm, R.id.aea_view2).findViewById(R.id.yes).performClick();

		Activity ring = openRow(alarm, R.id.aea_view3);
		// The ring editor asks for a tone through the system ringtone picker, and its result is
		// fed back with the tone URI, which is first registered with ShadowMediaPlayer at 1000 ms.
		Intent picker = shadowOf(ring).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		Uri tone = Uri.parse("content://media/internal/audio/media/7");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
		shadowOf(ring).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
		ring.findViewById(R.id.yes).performClick();

		Activity passwd = openRow(alarm, R.id.aea_view4);
		((EditText) passwd.findViewById(R.id.et1)).setText("1234");
		((EditText) passwd.findViewById(R.id.et2)).setText("1234");
		passwd.findViewById(R.id.yes).performClick();

		Activity bg = openRow(alarm, R.id.aea_view5);
		// The fifth row is confirmed after its first button has been pressed.
		bg.findViewById(R.id.btn1).performClick();
		bg.findViewById(R.id.yes).performClick();

		// The floating confirm icon lives in its own window over the editor.
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		View confirm = null;
		// The shadow window manager lists every added view; the last one holding fc_iv_en is used,
		// and confirm stays null if no view holds it.
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
			if (v.findViewById(R.id.fc_iv_en) != null) {
				confirm = v.findViewById(R.id.fc_iv_en);
			}
		}
		confirm.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Cursor c = app.getContentResolver().query(AlarmsContract.CONTENT_URI, AlarmsContract.QUERY_COLUMNS,
				null, null, null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		// Columns by index in QUERY_COLUMNS order: 1 hour, 2 minutes, 8 tone, 9 password, 10 tag
		// key, 11 "1".
		assertEquals(7, c.getInt(1));
		assertEquals(30, c.getInt(2));
		assertEquals(tone.toString(), c.getString(8));
		assertEquals("1234", c.getString(9));
		assertEquals(KEY, c.getString(10));
		assertEquals("1", c.getString(11));
		c.close();

		ShadowAlarmManager.ScheduledAlarm next = shadowOf(
				(AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertNotNull(next);
		assertEquals(AlarmManager.RTC_WAKEUP, next.type);
		assertTrue(next.triggerAtTime > System.currentTimeMillis());
		Intent alert = shadowOf(next.operation).getSavedIntent();
		assertEquals("com.dalvevo.nfctaskediter.e.al.fun.ALARM_ALERT", alert.getAction());
		assertEquals(AlarmReceiver.class.getName(), alert.getComponent().getClassName());

		List<DBParameters4> rows = null;
		// The profile row is written off the main thread, so it is polled for up to 200 rounds of
		// 10 ms, about 2 s, until a row exists.
		for (int i = 0; i < 200 && (rows == null || rows.isEmpty()); i++) {
			Thread.sleep(10);
			rows = new DbHelper().queryForAll(DBParameters4.class);
		}
		assertEquals(1, rows.size());
		assertEquals(KEY, rows.get(0).getUID());
		// The stored content must hold the password as the KEY_TYPE 4 entry of the profile JSON.
		assertTrue(rows.get(0).getContent().contains("{\"KEY_TYPE\":4,\"KEY_DATA\":\"1234\"}"));
		assertTrue(alarm.isFinishing());
	}
}
