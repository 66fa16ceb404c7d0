package com.obnonix.nail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalvevo.nfctaskediter.config.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The host side shared by this package's tests: a phone with NFC, AsyncTasks run on demand. */
final class NailHost {
	final Application app = RuntimeEnvironment.getApplication();
	private final PausedExecutorService background = new PausedExecutorService();

	NailHost(boolean nfcOn) {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(nfcOn);
		ShadowPausedAsyncTask.overrideExecutor(background);
		// The update check runs once per process; tests that want it reset this.
		AppConfig.enabled = true;
	}

	/** Runs the pending AsyncTasks and what they post to the main thread. */
	void runTasks() {
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	MainActivity launchMain() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		runTasks();
		return activity;
	}

	Intent nextStartedActivity() {
		return shadowOf(app).getNextStartedActivity();
	}
}
