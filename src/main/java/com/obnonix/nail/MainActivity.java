/*
 * Home screen. It reads the device language into shared config, builds a side drawer, and sets up
 * a top banner area and two bottom action buttons whose image variant and click listener depend on
 * that language. It then asks for usage-stats permission if that is missing and starts the
 * watchdog service. Each resume reruns an NFC check task and calls c() on the drawer when e() or
 * f() returns true. The drawer and a context are held in static fields, so every instance shares
 * them and they outlive any one instance.
 */
package com.obnonix.nail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.config.Flags;
import com.dalvevo.nfctaskediter.lock.WatchDogService;
import com.dalvevo.nfctaskediter.ui.NfcDialogBuilder;
import com.slidingmenu.lib.SlidingMenu;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.AnalyticsHelper;
import daldenex.android.lib.ForegroundAppUtil;
import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

public class MainActivity extends FragmentActivity  {

	static final String TAG_ASSIST="["+MainActivity.class.getSimpleName()+"]";
	/**
	 * Static. The drawer built by the latest onCreate, or by the menu key or options menu when
	 * this is null, is the one every instance uses.
	 */
	protected static SlidingMenu side_drawer = null;
	/**
	 * Set to this activity in onCreate and read by getContext() and openLockAppWatchDog, so it
	 * holds the most recently created instance.
	 */
	public static Context mContext = null;

	private long mExitTime;

	private ImageView mImageViewMidCn;
	private ImageView mImageViewMidEn;

	private ImageView mImageViewEditCn;
	private ImageView mImageViewEditEu;
	private ImageView mImageViewEditFr;
	private ImageView mImageViewEditKr;

	private ImageView mImageViewHistoryCn;
	private ImageView mImageViewHistoryEu;
	private ImageView mImageViewHistoryFr;
	private ImageView mImageViewHistoryKr;

	private ImageView mImageViewMenu;

	private TextView mReleaseTestTextView;
	private LinearLayout ll1;
	
	/**
	 * Starts the NFC read screen, passing the pair activity_from=MainActivity.
	 */
	final void MainActivityEditFunction() {
		ActivityUtil.startActivity(this, NFCReadActivity.class, true,
				new BasicNameValuePair("activity_from", "MainActivity"));
	}
	/**
	 * Starts the share screen with the same activity_from pair.
	 */
	final void MainActivityShareInfoFunction(){
		ActivityUtil.startActivity(this, MainShareActivity.class, true,
				new BasicNameValuePair("activity_from", "MainActivity"));
	}

	private void checkNFCFunction() {

		// Runs the NFC check task with a single null Void argument; this is called on every
		// resume.
		new NfcCheckTask(this).execute((Void) null);

	}

	public static Context getContext() {
		return mContext;
	}

	/**
	 * Width of the default display in pixels. On a display 1080 pixels wide it returns 1080, which
	 * onCreate stores in AppConfig.mode.
	 */
	public static final int getWindowsWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * Shows the bottom bar and fills its two slots. Both slots read AppConfig.token, so onCreate
	 * must set that first.
	 */
	private void initViewBottom() {
		ll1 = (LinearLayout) findViewById(R.id.av_ll_bottom1);
		ll1.setVisibility(View.VISIBLE);
		initViewBottom1();
		initViewBottom2();

	}

	/**
	 * Language switch: "en" shows the Eu image with FirstEditClickListener, "zh" the Cn image,
	 * "fr" the Fr image and "ko" the Kr image. Any other language, such as "de", falls back to the
	 * Eu image but with EditClickListener. In each branch exactly one of the four images is
	 * visible, and only that one gets a listener.
	 */
	private void initViewBottom1() {

		mImageViewEditCn = (ImageView) findViewById(R.id.av_iv_bottom1_cn);
		mImageViewEditEu = (ImageView) findViewById(R.id.av_iv_bottom1_eu);
		mImageViewEditFr = (ImageView) findViewById(R.id.av_iv_bottom1_fr);
		mImageViewEditKr = (ImageView) findViewById(R.id.av_iv_bottom1_kr);

		if (AppConfig.token.equals("en")) {
			mImageViewEditCn.setVisibility(View.GONE);
			mImageViewEditFr.setVisibility(View.GONE);
			mImageViewEditKr.setVisibility(View.GONE);
			mImageViewEditEu.setVisibility(View.VISIBLE);
			mImageViewEditEu.setOnClickListener(new FirstEditClickListener(
					MainActivity.this));
		} else if (AppConfig.token.equals("zh")) {
			mImageViewEditEu.setVisibility(View.GONE);
			mImageViewEditFr.setVisibility(View.GONE);
			mImageViewEditKr.setVisibility(View.GONE);
			mImageViewEditCn.setVisibility(View.VISIBLE);
			mImageViewEditCn.setOnClickListener(new SecondEditClickListener(
					MainActivity.this));
		} else if (AppConfig.token.equals("fr")) {
			mImageViewEditEu.setVisibility(View.GONE);
			mImageViewEditCn.setVisibility(View.GONE);
			mImageViewEditFr.setVisibility(View.VISIBLE);
			mImageViewEditKr.setVisibility(View.GONE);
			mImageViewEditFr.setOnClickListener(new ThirdEditClickListener(
					MainActivity.this));
		} else if (AppConfig.token.equals("ko")) {
			mImageViewEditEu.setVisibility(View.GONE);
			mImageViewEditCn.setVisibility(View.GONE);
			mImageViewEditFr.setVisibility(View.GONE);
			mImageViewEditKr.setVisibility(View.VISIBLE);
			mImageViewEditKr.setOnClickListener(new FourthEditClickListener(
					MainActivity.this));
		} else {
			mImageViewEditCn.setVisibility(View.GONE);
			mImageViewEditFr.setVisibility(View.GONE);
			mImageViewEditKr.setVisibility(View.GONE);
			mImageViewEditEu.setVisibility(View.VISIBLE);
			mImageViewEditEu.setOnClickListener(new EditClickListener(
					MainActivity.this));
		}

	}

	/**
	 * Same language switch as initViewBottom1, for the second slot, using ShareInfoClickListener1
	 * to 5. An unlisted language again shows the Eu image, with listener number 5.
	 */
	private void initViewBottom2() {
		mImageViewHistoryCn = (ImageView) findViewById(R.id.av_iv_bottom2_cn);
		mImageViewHistoryEu = (ImageView) findViewById(R.id.av_iv_bottom2_eu);
		mImageViewHistoryFr = (ImageView) findViewById(R.id.av_iv_bottom2_fr);
		mImageViewHistoryKr = (ImageView) findViewById(R.id.av_iv_bottom2_kr);

		if (AppConfig.token.equals("en")) {
			mImageViewHistoryCn.setVisibility(View.GONE);
			mImageViewHistoryFr.setVisibility(View.GONE);
			mImageViewHistoryKr.setVisibility(View.GONE);
			mImageViewHistoryEu.setVisibility(View.VISIBLE);
			mImageViewHistoryEu
					.setOnClickListener(new ShareInfoClickListener1(this));
		} else if (AppConfig.token.equals("zh")) {
			mImageViewHistoryEu.setVisibility(View.GONE);
			mImageViewHistoryFr.setVisibility(View.GONE);
			mImageViewHistoryKr.setVisibility(View.GONE);
			mImageViewHistoryCn.setVisibility(View.VISIBLE);
			mImageViewHistoryCn
					.setOnClickListener(new ShareInfoClickListener2(this));
		} else if (AppConfig.token.equals("fr")) {
			mImageViewHistoryEu.setVisibility(View.GONE);
			mImageViewHistoryKr.setVisibility(View.GONE);
			mImageViewHistoryCn.setVisibility(View.GONE);
			mImageViewHistoryFr.setVisibility(View.VISIBLE);
			mImageViewHistoryFr
					.setOnClickListener(new ShareInfoClickListener3(this));
		} else if (AppConfig.token.equals("ko")) {
			mImageViewHistoryEu.setVisibility(View.GONE);
			mImageViewHistoryFr.setVisibility(View.GONE);
			mImageViewHistoryCn.setVisibility(View.GONE);
			mImageViewHistoryKr.setVisibility(View.VISIBLE);
			mImageViewHistoryKr
					.setOnClickListener(new ShareInfoClickListener4(this));
		} else {
			mImageViewHistoryCn.setVisibility(View.GONE);
			mImageViewHistoryFr.setVisibility(View.GONE);
			mImageViewHistoryKr.setVisibility(View.GONE);
			mImageViewHistoryEu.setVisibility(View.VISIBLE);
			mImageViewHistoryEu
					.setOnClickListener(new ShareInfoClickListener5(this));
		}

	}

	private void initViewTop() {

		mReleaseTestTextView = (TextView) findViewById(R.id.tv_release_test);
		mReleaseTestTextView.setText("交付测试版本，不得用于商业用途!!!");
		// The notice is shown only while Flags.firstFlag is false.
		if (Flags.firstFlag == false) {
			mReleaseTestTextView.setVisibility(View.VISIBLE);
		} else {
			mReleaseTestTextView.setVisibility(View.GONE);
		}

		mImageViewMenu = (ImageView) findViewById(R.id.am_iv_menu);

		mImageViewMenu.setOnClickListener(new DrawerToggleListener(this));

		mImageViewMidCn = (ImageView) findViewById(R.id.av_iv_mid_link_cn);
		mImageViewMidEn = (ImageView) findViewById(R.id.av_iv_mid_link_en);
		// Both banners are loaded before the language check, so the one that gets hidden is loaded
		// as well.
		BannerLoader.loadCnBanner(mImageViewMidCn);
		BannerLoader.loadEngBanner(mImageViewMidEn);
		// Only "en" and "zh" are told apart here. Every other language, "fr" and "ko" included,
		// gets the English banner with MainWebsiteExtraClickListener.
		if (AppConfig.token.equals("en")) {
			mImageViewMidCn.setVisibility(View.GONE);
			mImageViewMidEn.setVisibility(View.VISIBLE);
			mImageViewMidEn.setOnClickListener(new MainWebsiteClickListener(
					this));
		} else if (AppConfig.token.equals("zh")) {
			mImageViewMidEn.setVisibility(View.GONE);
			mImageViewMidCn.setVisibility(View.VISIBLE);
			mImageViewMidCn
					.setOnClickListener(new MainWebsiteLogClickListener(this));
		} else {
			mImageViewMidCn.setVisibility(View.GONE);
			mImageViewMidEn.setVisibility(View.VISIBLE);
			mImageViewMidEn
					.setOnClickListener(new MainWebsiteExtraClickListener(this));
		}
	}

	/**
	 * When usage-stats permission is missing, this shows a dialog that cannot be dismissed by back
	 * or an outside touch. Its no button is wired to FinishClickListener and its yes button to
	 * ContextActionClickListener. show() does not wait for an answer, so the watchdog service is
	 * started in either case.
	 */
	private void openLockAppWatchDog(){
		if(!ForegroundAppUtil.hasUsageStatsPermission(mContext)){
			final Dialog dialog = new NfcDialogBuilder(mContext)
			.setMessage(
					getString(R.string.static_require))
			.setSecondMessage(
					getString(R.string.static_notice))
			.setNegativeButton(
					getString(R.string.nfc_no),
					new FinishClickListener(
							this))
			.setPositiveButton(
					 getString(R.string.nfc_yes),
					new ContextActionClickListener(
							this))
					.create();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		Intent service_intent = new Intent(MainActivity.this, WatchDogService.class);
		startService(service_intent);
	}

	/**
	 * Builds the drawer from DrawerView and stores it in the static side_drawer.
	 */
	protected void initSlidingMenu() {

		DrawerView drawerView = new DrawerView(this);
		side_drawer = drawerView.createSlidingMenu();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onCreate");
		// Must come before openLockAppWatchDog, which builds its dialog from mContext.
		mContext=this;
		AppConfig.locale = getResources().getConfiguration().locale;
		// The language code, such as "en" or "zh", picks the image variants in initViewTop and
		// initViewBottom, so these lines must run before those calls.
		AppConfig.token = AppConfig.locale.getLanguage();
		AppConfig.mode = getWindowsWidth(this);
		initSlidingMenu();
		initViewTop();
		initViewBottom();

		openLockAppWatchDog();

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		LogUtil.d("nfcdev/nfc", TAG_ASSIST + "onCreateOptionsMenu");
		// Builds the drawer if none exists yet; otherwise d() is called on it. Returning true lets
		// the options menu be displayed.
		if (side_drawer == null) {
			DrawerView drawerView = new DrawerView(this);
			side_drawer = drawerView.createSlidingMenu();
		} else {
			side_drawer.d();
		}
		return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu keys are consumed here by returning true; every other key goes to the
		// default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When e() or f() returns true, c() is called instead of finishing the activity.
			if (side_drawer.e() || side_drawer.f()) {
				side_drawer.c();
			} else {
				finish();
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			LogUtil.d("nfcdev/nfc", TAG_ASSIST + "onKeyDown,Menu");
			if (side_drawer == null) {
				DrawerView drawerView = new DrawerView(this);
				side_drawer = drawerView.createSlidingMenu();
			} else {
				side_drawer.d();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LogUtil.d("nfcdev/nfc", TAG_ASSIST + "onOptionsItemSelected");
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics session that onResume started, so the two calls stay paired.
		AnalyticsHelper.endSession(this);
		LogUtil.d("nfcdev/nfc", TAG_ASSIST + "onPause");
	}
	@Override

	protected void onResume() {
		super.onResume();
		AnalyticsHelper.startSession(this);
		LogUtil.d("nfcdev/nfc", TAG_ASSIST + "onResume");
		// The NFC check reruns on every resume, not only on first launch.
		checkNFCFunction();
		if (side_drawer != null && (side_drawer.e() || side_drawer.f())) {
			side_drawer.c();
		}
	}
	@Override
	public void openOptionsMenu() {
		LogUtil.d("nfcdev/nfc", TAG_ASSIST + "openOptionsMenu");
		super.openOptionsMenu();
	}

}
