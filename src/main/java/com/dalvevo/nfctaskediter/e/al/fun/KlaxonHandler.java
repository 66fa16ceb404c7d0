package com.dalvevo.nfctaskediter.e.al.fun;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import daldenex.android.lib.log.LogUtil;

class KlaxonHandler extends Handler {
	final AlarmKlaxon klaxon; // Holds the outer class

	/**
	 * Constructor to get the outer class's this pointer. Subsequently whenever events are placed to this handler they are handled by the outer class.
	 * 
	 * @param k
	 *            this pointer of the outer class
	 */
	KlaxonHandler(AlarmKlaxon k) {
		klaxon = k;
	}

	/**
	 * Processes the message received by this handler: 1 when the alarm killer gets triggered, 2 when the audio focus is changed.
	 * 
	 * @param msg
	 *            Message to be processed. Contains what to process.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LogUtil.debug("appdev/nfc", AlarmKlaxon.TAG_ASSIST + "*********** Alarm killer triggered ***********");
			klaxon.sendKillBroadcast((Alarm) msg.obj);
			klaxon.stopSelf();
			break;
		case 2:
			switch (msg.arg1) {
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				if (!klaxon.mPlaying && klaxon.mMediaPlayer != null) {
					klaxon.mMediaPlayer.pause();
					klaxon.mCurrentStates = false;
				}
				break;

			case AudioManager.AUDIOFOCUS_LOSS:
				if (!klaxon.mPlaying && klaxon.mMediaPlayer != null) {
					klaxon.stop();
				}
				break;

			case AudioManager.AUDIOFOCUS_GAIN:
				// Resume the alarm alert if it was paused
				if (klaxon.mPlaying && !klaxon.mCurrentStates) {
					klaxon.play(klaxon.mCurrentAlarm);
				}
				break;
			}
			break;
		default:
			break;

		}
	}
}
