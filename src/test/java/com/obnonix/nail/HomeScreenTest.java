/*
 * Tests how the home screen reacts to device state. Without usage access it starts the watchdog
 * and asks for access. With NFC off it offers the system settings. In another language it shows
 * the European buttons and the English banner. Each test builds its host with NFC on or off and
 * launches MainActivity through NailHost.
 */
package com.obnonix.nail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.lock.WatchDogService;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void withoutUsageAccessAsksForItAndStartsWatchdog() {
		NailHost host = new NailHost(true);
		// Sets the usage-stats app op to ignored for this app's uid and package, so the app sees
		// no usage access.
		shadowOf(host.app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
				host.app.getApplicationInfo().uid, host.app.getPackageName(), AppOpsManager.MODE_IGNORED);
		host.launchMain();

		// The watchdog is expected to start even though access is missing.
		assertEquals(WatchDogService.class.getName(),
				shadowOf(host.app).getNextStartedService().getComponent().getClassName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(host.app.getString(R.string.static_require),
				((TextView) dialog.findViewById(R.id.tv_dialog_nfc_mes1)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, host.nextStartedActivity().getAction());
	}

	@Test
	public void nfcOffAsksToOpenSettings() {
		// NFC hardware is present but turned off.
		NailHost host = new NailHost(false);
		host.launchMain();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(host.app.getString(R.string.nfc_inquire),
				((TextView) dialog.findViewById(R.id.tv_dialog_nfc_mes1)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		// "android.settings.SETTINGS" is the value of Settings.ACTION_SETTINGS.
		assertEquals("android.settings.SETTINGS", host.nextStartedActivity().getAction());
	}

	@Test
	@Config(qualifiers = "de")
	public void otherLanguageGetsEuropeanButtonsAndEnglishBanner() {
		NailHost host = new NailHost(true);
		MainActivity main = host.launchMain();

		int[] shown = { R.id.av_iv_bottom1_eu, R.id.av_iv_bottom2_eu, R.id.av_iv_mid_link_en };
		int[] hidden = { R.id.av_iv_bottom1_cn, R.id.av_iv_bottom1_fr, R.id.av_iv_bottom1_kr,
				R.id.av_iv_bottom2_cn, R.id.av_iv_bottom2_fr, R.id.av_iv_bottom2_kr, R.id.av_iv_mid_link_cn };
		for (int id : shown) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		for (int id : hidden) {
			assertEquals(View.GONE, main.findViewById(id).getVisibility());
		}
		main.findViewById(R.id.av_iv_bottom1_eu).performClick();
		Intent read = host.nextStartedActivity();
		assertEquals(NFCReadActivity.class.getName(), read.getComponent().getClassName());
		// The extra names the calling screen.
		assertEquals("MainActivity", read.getStringExtra("activity_from"));
		main.findViewById(R.id.av_iv_mid_link_en).performClick();
		Intent web = host.nextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.vendor.example", web.getStringExtra("webview_send_url"));
	}
}
