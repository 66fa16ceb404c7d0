/*
 * Checks that each help button starts WebViewActivity with its page address in the
 * "webview_send_url" extra, and that the address follows AppConfig.token. "zh" picks the CN FAQ
 * page, while "fr" gets the ENG how-to page. A WebViewActivity built directly then loads the
 * address from that extra.
 */
package com.dalvevo.nfcshareport.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalvevo.nfcshareport.ShareHost;
import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;
import com.obnonix.nail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help: contact, FAQ and how-to pages open in the web view, in the app's language. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

	/**
	 * getNextStartedActivity takes the oldest started activity off the queue, so each call reads
	 * only the page of the button just clicked.
	 */
	private String page(Application app, HelpActivity help, int button) {
		help.findViewById(button).performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("webview_send_url");
	}

	@Test
	public void helpButtonsOpenTheirPages() {
		Application app = ShareHost.setUp();
		// Overrides the "en" that ShareHost.setUp sets, so the FAQ page comes out in its CN form.
		AppConfig.token = "zh";
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

		assertEquals("http://www.vendor.example/APP/portal/Contactus/index.html", page(app, help, R.id.ah_btn_1));
		assertEquals("http://www.vendor.example/APP/nfcshareport/FAQ/CN/index.html", page(app, help, R.id.ah_btn_2));
		// The contact page does not depend on the token; for "fr" the how-to page falls back to
		// its ENG path.
		AppConfig.token = "fr";
		assertEquals("http://www.vendor.example/APP/portal/H2U/ENG/index.html", page(app, help, R.id.ah_btn_3));

		Intent contact = new Intent(app, WebViewActivity.class).putExtra("webview_send_url",
				"http://www.vendor.example/APP/portal/Contactus/index.html").putExtra("webview_from_name", "Main");
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, contact).setup().get();
		// The shadow's last loaded url shows what the activity actually passed to the WebView.
		assertEquals("http://www.vendor.example/APP/portal/Contactus/index.html",
				shadowOf((android.webkit.WebView) web.findViewById(R.id.aw_wv)).getLastLoadedUrl());
	}
}
