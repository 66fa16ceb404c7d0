package com.dalvevo.nfcshareport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.MainActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;

/** Host side of the share tests: NFC switched on, sounds known to the media player, the app's context set. */
public final class ShareHost {

	private ShareHost() {
	}

	public static Application setUp() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
		MainActivity.mContext = app;
		AppConfig.token = "en";
		return app;
	}

	/** Runs the main looper while worker threads finish, until value gives non-null. */
	public static <T> T await(Callable<T> value) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			T v = value.call();
			if (v != null) {
				return v;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** The next started activity of the given class, skipping others. */
	public static Intent started(Application app, Class<?> activity) {
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
			if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) {
				return i;
			}
		}
		return null;
	}
}
