/*
 * Opens each quick start row and checks what its editor saves. openRow builds QuickStartActivity,
 * clicks a row and builds the editor that the click started. The test fills in the editor and taps
 * yes. savedRow then polls the qs table for the row under KEY whose action equals that row's
 * number. installApp registers a launcher app in the shadow package manager so the app and
 * activity editors have a default to pick, and waitLoader waits for their loaders to set it. The
 * saved content is either QuickStartItem JSON, a file path, plain typed text, or
 * ContextualSettings2 JSON for SMS.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.edit.QuickStartActivity;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSettings2;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Quick start editor: each row of QuickStartActivity opens its editor, whose save writes one qs row. */
@RunWith(RobolectricTestRunner.class)
public class QuickStartEditorTest {

	public static final String KEY = "04A1B2C3D4E5F6";

	@Before
	public void setUp() {
		// Set before every test, so each editor saves under KEY and savedRow finds the row there.
		AppConfig.key = KEY;
	}

	/** Clicks row viewId of the quick start screen and builds the editor it starts. */
	public static <T extends Activity> T openRow(int viewId, Class<T> editor) {
		// A fresh QuickStartActivity per call means getNextStartedActivity can only return the
		// editor this click started.
		QuickStartActivity qs = Robolectric.buildActivity(QuickStartActivity.class).setup().get();
		qs.findViewById(viewId).performClick();
		Intent started = shadowOf(qs).getNextStartedActivity();
		assertEquals(editor.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(editor, started).setup().get();
	}

	/** Waits for the save thread and returns the qs row of KEY once it holds action. */
	public static DBParameters1 savedRow(int action) throws InterruptedException {
		// Up to 250 rounds of 20 ms; requiring the expected action keeps a row under the same KEY
		// with another action, such as one from an earlier save in the same test, from passing.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			List<DBParameters1> rows = new DbHelper().queryForEq(DBParameters1.class, "_uid", KEY);
			if (rows != null && !rows.isEmpty() && rows.get(0).getAction() == action) {
				return rows.get(0);
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no qs row with action " + action);
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Lets the editor's loader thread finish and its handler run. */
	static void waitLoader(Runnable ready) throws InterruptedException {
		// ready is an assertion: an AssertionError means the loader has not finished, so the main
		// looper is idled again after a 20 ms pause.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				ready.run();
				return;
			} catch (AssertionError e) {
				Thread.sleep(20);
			}
		}
		// One last run outside the try lets the assertion's own failure surface once all 250
		// rounds are used up.
		ready.run();
	}

	public static void installApp() {
		PackageInfo pi = new PackageInfo();
		// This package name is what the app and activity rows must save as the item's subtitle.
		pi.packageName = "org.example.notes";
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pi.packageName;
		// sorts ahead of this app's own launcher entry, so it is the editors' default choice
		pi.applicationInfo.nonLocalizedLabel = "Aa Notes";
		ActivityInfo ai = new ActivityInfo();
		ai.packageName = pi.packageName;
		// This activity name is what the activity row must save as the item's description.
		ai.name = "org.example.notes.EditNote";
		ai.nonLocalizedLabel = "Aa Notes";
		ai.applicationInfo = pi.applicationInfo;
		pi.activities = new ActivityInfo[] { ai };
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
		// Registering the entry for MAIN plus LAUNCHER makes launcher queries return it next to
		// this app's own entry.
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = ai;
		launcher.nonLocalizedLabel = "Aa Notes";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
	}

	@Test
	public void appRowSavesTheChosenPackage() throws Exception {
		installApp();
		final EditQS01Activity a = openRow(R.id.aeq_view1, EditQS01Activity.class);
		// appPackage is filled once the editor's loader has chosen the default app; clicking yes
		// before that would save nothing useful.
		waitLoader(() -> assertNotNull(a.appPackage));
		a.findViewById(R.id.yes).performClick();

		DBParameters1 row = savedRow(1);
		QuickStartItem item = (QuickStartItem) DbJsonUtil.jsonToQuickStartList(row.getContent()).get(0);
		assertEquals("org.example.notes", item.getSubtitle());
	}

	@Test
	public void activityRowSavesPackageAndActivity() throws Exception {
		installApp();
		final EditQS02Activity a = openRow(R.id.aeq_view2, EditQS02Activity.class);
		waitLoader(() -> assertNotNull(a.appActivity));
		a.findViewById(R.id.yes).performClick();

		DBParameters1 row = savedRow(2);
		QuickStartItem item = (QuickStartItem) DbJsonUtil.jsonToQuickStartList(row.getContent()).get(0);
		assertEquals("org.example.notes", item.getSubtitle());
		assertEquals("org.example.notes.EditNote", item.getDescription());
	}

	@Test
	public void mediaRowsSaveThePickedFile() throws Exception {
		// Rows 3, 4 and 5 all open EditQS03Activity; only the picker's MIME type differs per row.
		int[] rows = { R.id.aeq_view3, R.id.aeq_view4, R.id.aeq_view5 };
		String[] types = { "image/*", "audio/*", "video/*" };
		for (int k = 0; k < 3; k++) {
			EditQS03Activity a = openRow(rows[k], EditQS03Activity.class);
			ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(types[k], picker.intent.getType());
			// The picker is answered with a file URI; the saved content is its path without the
			// scheme, under action k + 3, for example action 4 for audio.
			shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
					new Intent().setData(Uri.parse("file:///sdcard/Media/clip" + k)));
			a.findViewById(R.id.yes).performClick();

			assertEquals("/sdcard/Media/clip" + k, savedRow(k + 3).getContent());
		}
	}

	@Test
	public void urlCallAndTextRowsSaveWhatWasTyped() throws Exception {
		// One test saves three times under KEY; each savedRow call waits for the new action (6, 7,
		// then 9).
		EditQS06Activity url = openRow(R.id.aeq_view6, EditQS06Activity.class);
		type(url, R.id.deq06_et, "www.example.org");
		url.findViewById(R.id.yes).performClick();
		assertEquals("www.example.org", savedRow(6).getContent());

		EditQS07Activity call = openRow(R.id.aeq_view7, EditQS07Activity.class);
		type(call, R.id.deq07_et, "5550100");
		call.findViewById(R.id.yes).performClick();
		assertEquals("5550100", savedRow(7).getContent());

		EditQS09Activity text = openRow(R.id.aeq_view9, EditQS09Activity.class);
		type(text, R.id.deq09_et, "Back at 5");
		text.findViewById(R.id.yes).performClick();
		assertEquals("Back at 5", savedRow(9).getContent());
	}

	@Test
	public void smsRowSavesNumberAndMessageAsSettingsJson() throws Exception {
		EditQS08Activity a = openRow(R.id.aeq_view8, EditQS08Activity.class);
		type(a, R.id.deq08_et, "5550199");
		type(a, R.id.deq08_et_sms, "On my way");
		a.findViewById(R.id.yes).performClick();

		DBParameters1 row = savedRow(8);
		// The SMS content is settings JSON whose first element holds the number as name and the
		// message as value.
		ContextualSettings2 sms = (ContextualSettings2) DbJsonUtil.jsonToSettingsList(row.getContent()).get(0);
		assertEquals("5550199", sms.getName());
		assertEquals("On my way", sms.getValue());
	}
}
