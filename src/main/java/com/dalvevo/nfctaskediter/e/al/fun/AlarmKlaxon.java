/*
 * Runs the ringing of one alarm at a time as a started service. Each start intent that carries an
 * alarm calls play, which first tears down any earlier tone, vibration and timeout message, then
 * starts new ones and stamps mStartTime. An alarm that is still ringing is first reported through
 * the alarm_killed broadcast with the minutes it rang. play and stop share mPlaying, mMediaPlayer
 * and the Handler message with what 1, so play arms the timeout and every stop removes it. Audio
 * focus is requested after each start, and it is released, together with the call-state listener,
 * only in onDestroy.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import daldenex.android.lib.log.LogUtil;

/**
 * Plays the alarm tone in a loop on the alarm stream and vibrates while an alarm rings. Started
 * and stopped with action ALARM_ALERT and the alarm in extra "intent.extra.alarm". After
 * ALARM_TIMEOUT_SECONDS, KlaxonHandler broadcasts "alarm_killed" and stops the service.
 */
public class AlarmKlaxon extends Service {

	static final String TAG_ASSIST = "[" + AlarmKlaxon.class.getSimpleName() + "]";

	/** Ringing stops by itself after ten minutes. */
	private static final int ALARM_TIMEOUT_SECONDS = 10 * 60;

	/**
	 * Vibrator timing in milliseconds: wait 500, then vibrate 500. With repeat index 0 in play,
	 * this one-second cycle loops until cancel.
	 */
	private static final long[] sVibratePattern = new long[] { 500, 500 };

	/**
	 * Set by play and cleared by stop. A second stop therefore skips the player and the vibrator
	 * but still removes the timeout.
	 */
	boolean mPlaying = false;
	/** False while the tone is paused for a transient loss of audio focus. */
	boolean mCurrentStates = true;
	MediaPlayer mMediaPlayer;
	Alarm mCurrentAlarm;
	/**
	 * Call state read right after each alarm starts.
	 */
	int mInitialCallState;

	private Vibrator mVibrator;
	/**
	 * Start of the current ring, set at the end of play; sendKillBroadcast measures from it.
	 */
	private long mStartTime;
	private TelephonyManager mTelephonyManager;
	private AudioManager mAudioManager;

	Handler mHandler = new KlaxonHandler(this);
	private PhoneStateListener mPhoneStateListener;
	private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioFocusListener(this);

	@Override
	public void onCreate() {
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "onCreate");
		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mPhoneStateListener = new CallStateListener(this);
		mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "onDestroy");
		// Stopping first also removes the queued timeout message, so it is not delivered after the
		// service is gone.
		stop();
		mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
		mAudioManager.abandonAudioFocus(mAudioFocusListener);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The system restarts a START_STICKY service with a null intent; with no alarm to ring,
		// the service ends.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		Alarm alarm = (Alarm) intent.getParcelableExtra("intent.extra.alarm");
		if (alarm == null) {
			LogUtil.error("appdev/nfc", TAG_ASSIST + "no alarm in the intent");
			stopSelf();
			return START_NOT_STICKY;
		}
		// A new alarm replaces the one still ringing, which is reported as killed.
		if (mCurrentAlarm != null) {
			// Sent before play resets mStartTime, so the minutes count the old alarm's ringing.
			sendKillBroadcast(mCurrentAlarm);
		}
		play(alarm);
		mCurrentAlarm = alarm;
		mInitialCallState = mTelephonyManager.getCallState();
		mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_ALARM,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		return START_STICKY;
	}

	void sendKillBroadcast(Alarm alarm) {
		// Elapsed milliseconds rounded to whole minutes: 150000 ms gives 2.5, which rounds to 3,
		// and anything under 30000 ms gives 0.
		int minutes = (int) Math.round((System.currentTimeMillis() - mStartTime) / 60000.0);
		Intent alarmKilled = new Intent("alarm_killed");
		alarmKilled.putExtra("intent.extra.alarm", alarm);
		alarmKilled.putExtra("alarm_killed_timeout", minutes);
		sendBroadcast(alarmKilled);
	}

	void play(Alarm alarm) {
		// Releases any earlier player and removes the pending timeout, so only one timeout message
		// is ever queued.
		stop();
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "play alarm " + alarm.id);
		if (!alarm.silent) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
			try {
				mMediaPlayer.setDataSource(this, alarm.alertUri);
				// A muted alarm stream plays nothing, but the alarm still vibrates.
				if (mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
					mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
					mMediaPlayer.setLooping(true);
					mMediaPlayer.prepare();
					mMediaPlayer.start();
				}
			} catch (Exception ex) {
				LogUtil.error("appdev/nfc", TAG_ASSIST + "cannot play " + alarm.alertUri + ": " + ex);
				// Released and nulled so that stop skips a player that failed; the vibration below
				// still runs.
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
		}
		if (alarm.vibrate) {
			mVibrator.vibrate(sVibratePattern, 0);
		} else {
			mVibrator.cancel();
		}
		// Queues message what 1 with the alarm, 1000 × 600 = 600000 ms from now.
		enableKiller(alarm);
		mPlaying = true;
		mCurrentStates = true;
		mStartTime = System.currentTimeMillis();
	}

	void stop() {
		if (mPlaying) {
			LogUtil.debug("appdev/nfc", TAG_ASSIST + "stop");
			mPlaying = false;
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			mVibrator.cancel();
		}
		disableKiller();
	}

	private void enableKiller(Alarm alarm) {
		mHandler.sendMessageDelayed(mHandler.obtainMessage(1, alarm), 1000L * ALARM_TIMEOUT_SECONDS);
	}

	private void disableKiller() {
		// Removes every queued message with what 1, whatever alarm it carries.
		mHandler.removeMessages(1);
	}
}
