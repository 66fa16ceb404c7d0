/*
 * Robolectric tests of the share menu's navigation. They check the intents each click starts, not
 * the screens. The first test clicks the four entries of one MainShareActivity in turn and checks
 * each started component or its choose_name extra, then the back icon. The second builds
 * ChooseActivity once with choose_name vcard and once with sms, and clicks the chip or the cloud
 * button. clickAndGetStarted pairs every click with one read from the application shadow's queue
 * of started intents, so clicks and reads must stay in step.
 */
package com.obnonix.nail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfcshareport.main.ChooseActivity;
import com.dalvevo.nfcshareport.main.HistoryActivity;
import com.dalvevo.nfcshareport.main.VcardActivity1;
import com.dalvevo.nfcshareport.main.WebsiteActivity;
import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Share menu: each entry opens its screen; the choose screen leads to the chip or the cloud writer. */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest {

	/**
	 * getNextStartedActivity removes the intent it returns from the shadow's queue and gives null
	 * when the click started nothing. A null here makes the caller's getComponent throw, which
	 * fails the test at that entry.
	 */
	private Intent clickAndGetStarted(Application app, android.app.Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void menuEntriesOpenTheirScreens() {
		Application app = ShareHost.setUp();
		MainShareActivity menu = Robolectric.buildActivity(MainShareActivity.class).setup().get();

		Intent vcard = clickAndGetStarted(app, menu, R.id.asm_view1);
		assertEquals(ChooseActivity.class.getName(), vcard.getComponent().getClassName());
		assertEquals("vcard", vcard.getStringExtra("choose_name"));
		assertEquals(WebsiteActivity.class.getName(),
				clickAndGetStarted(app, menu, R.id.asm_view2).getComponent().getClassName());
		Intent sms = clickAndGetStarted(app, menu, R.id.asm_view3);
		assertEquals("sms", sms.getStringExtra("choose_name"));
		assertEquals(HistoryActivity.class.getName(),
				clickAndGetStarted(app, menu, R.id.asm_view4).getComponent().getClassName());

		// The back icon starts nothing; it finishes the menu, so isFinishing is checked instead of
		// a started intent.
		menu.findViewById(R.id.asm_iv_back).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void chooseLeadsToChipOrCloudWriter() {
		Application app = ShareHost.setUp();
		Intent vcard = new Intent(app, ChooseActivity.class).putExtra("choose_name", "vcard");
		ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class, vcard).setup().get();
		assertEquals(VcardActivity1.class.getName(),
				clickAndGetStarted(app, choose, R.id.ac_chip).getComponent().getClassName());

		Intent sms = new Intent(app, ChooseActivity.class).putExtra("choose_name", "sms");
		choose = Robolectric.buildActivity(ChooseActivity.class, sms).setup().get();
		assertEquals(NFC3WriteActivity2.class.getName(),
				clickAndGetStarted(app, choose, R.id.ac_cloud).getComponent().getClassName());
	}
}
