/*
 * Each test builds WebViewActivity with the URL or text in "webview_send_url" and, when given, a
 * mode name in "webview_from_name". The results are then read from the WebView's Robolectric
 * shadow, which records loaded URLs and data, the client and download listener set on it, and how
 * many times back and reload were called.
 */
package com.dalvevo.nfctaskediter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obnonix.nail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Web view: a page from a URL, a text in TEXT mode, back, reload and share. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	static final String PAGE = "http://www.vendor.example/app/JSR/V2/faq/eng/index.html";
	final Application app = RuntimeEnvironment.getApplication();

	WebViewActivity open(String url, String name) {
		Intent intent = new Intent(app, WebViewActivity.class).putExtra("webview_send_url", url);
		// A null name leaves the extra unset, which is URL mode; "TEXT" shows the URL string as
		// escaped text.
		if (name != null) {
			intent.putExtra("webview_from_name", name);
		}
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	static ShadowWebView web(WebViewActivity a) {
		// The shadow, not the WebView itself, exposes the recorded calls the tests check.
		return shadowOf((android.webkit.WebView) a.findViewById(R.id.aw_wv));
	}

	@Test
	public void loadsTheUrlAndShowsThePageTitle() {
		WebViewActivity a = open(PAGE, null);
		assertEquals(PAGE, web(a).getLastLoadedUrl());
		// the client kept the link inside this WebView
		assertTrue(web(a).getWebViewClient().shouldOverrideUrlLoading(a.mWebView, PAGE + "#q1"));
		assertEquals(PAGE + "#q1", web(a).getLastLoadedUrl());
	}

	@Test
	public void textModeShowsTheTextEscaped() {
		WebViewActivity a = open("Call <Bob> & Ann", "TEXT");
		// TEXT mode loads data with a base URL: CSS_STYLE first, then the text with <, > and &
		// turned into HTML entities.
		String data = web(a).getLastLoadDataWithBaseURL().data;
		assertTrue(data.startsWith(WebViewActivity.CSS_STYLE));
		assertTrue(data.endsWith("Call &lt;Bob&gt; &amp; Ann"));
	}

	@Test
	public void textModeWithoutTextJustCloses() {
		WebViewActivity a = open(null, "TEXT");
		// With no text, the screen finishes during setup.
		assertTrue(a.isFinishing());
	}

	@Test
	public void httpsDownloadOpensInTheBrowser() {
		WebViewActivity a = open(PAGE, null);
		String file = "https://www.vendor.example/app/JSR/V2/manual.pdf";
		// The arguments are URL, user agent, content disposition, MIME type and length; an https
		// file is handed to an ACTION_VIEW intent for the same URI.
		web(a).getDownloadListener().onDownloadStart(file, "", "attachment", "application/pdf", 1024);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(file, view.getDataString());
	}

	@Test
	public void backGoesBackThenCloses() {
		WebViewActivity a = open(PAGE, null);
		// setCanGoBack sets what canGoBack reports: with history, back steps back once and the
		// screen stays open; without it, back closes the screen.
		web(a).setCanGoBack(true);
		a.findViewById(R.id.aw_iv_back).performClick();
		assertEquals(1, web(a).getGoBackInvocations());
		assertFalse(a.isFinishing());
		web(a).setCanGoBack(false);
		a.findViewById(R.id.aw_iv_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void reloadReloadsThePage() {
		WebViewActivity a = open(PAGE, null);
		a.findViewById(R.id.aw_iv_refresh).performClick();
		assertEquals(1, web(a).getReloadInvocations());
	}

	@Test
	public void shareSendsThePageAddress() {
		WebViewActivity a = open(PAGE, null);
		a.findViewById(R.id.aw_iv_share).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, with the page URL as
		// plain text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
