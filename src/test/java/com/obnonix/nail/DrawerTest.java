/*
 * Tests the side drawer opened from the home screen's menu button. It covers the toggle, the rows
 * that open WebViewActivity with fixed page addresses, the row that opens HistoryActivity,
 * back-key handling and the update row. Each test launches MainActivity through NailHost and
 * reaches drawer views through the static MainActivity.side_drawer.
 */
package com.obnonix.nail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.history.HistoryActivity;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * Shared prefix of most drawer pages, e.g. PAGES + "faq/eng/index.html".
	 */
	private static final String PAGES = "http://www.vendor.example/app/JSR/V2/";

	@Test
	public void menuButtonTogglesDrawerAndRowsOpenTheirPages() {
		NailHost host = new NailHost(true);
		MainActivity main = host.launchMain();
		main.findViewById(R.id.am_iv_menu).performClick();
		assertTrue(MainActivity.side_drawer.e());

		// rows and pages are parallel: clicking rows[i] must open pages[i] in WebViewActivity.
		int[] rows = { R.id.ldf_ll1_iv, R.id.ldf_part1_rl3, R.id.ldf_part1_rl4, R.id.ldf_part2_rl1,
				R.id.ldf_part2_rl2, R.id.ldf_part2_rl4 };
		String[] pages = { "http://www.vendor.example", PAGES + "moreproducts/eng/index.html",
				PAGES + "contact/eng/index.html", PAGES + "h2u/eng/index.html", PAGES + "video/eng/index.html",
				PAGES + "faq/eng/index.html" };
		for (int i = 0; i < rows.length; i++) {
			MainActivity.side_drawer.findViewById(rows[i]).performClick();
			Intent web = host.nextStartedActivity();
			assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
			assertEquals(pages[i], web.getStringExtra("webview_send_url"));
		}
		// This row is checked outside the loop because it starts HistoryActivity, not a web page.
		MainActivity.side_drawer.findViewById(R.id.ldf_part1_rl2).performClick();
		assertEquals(HistoryActivity.class.getName(), host.nextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.am_iv_menu).performClick();
		assertFalse(MainActivity.side_drawer.e());
	}

	@Test
	public void backClosesOpenDrawerBeforeLeaving() {
		NailHost host = new NailHost(true);
		MainActivity main = host.launchMain();
		main.findViewById(R.id.am_iv_menu).performClick();

		// With the drawer open, the first back press must leave the activity running; only the
		// second finishes it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(MainActivity.side_drawer.e());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void updateRowStartsTheUpdateCheckAndClosesDrawer() {
		NailHost host = new NailHost(true);
		MainActivity main = host.launchMain();
		main.findViewById(R.id.am_iv_menu).performClick();
		// NailHost sets the flag to true, so it is cleared here to show that the update row sets
		// it again.
		AppConfig.enabled = false;

		MainActivity.side_drawer.findViewById(R.id.ldf_part2_rl3).performClick();
		assertTrue(AppConfig.enabled);
		assertFalse(MainActivity.side_drawer.e());
	}
}
