package com.dalvevo.nfctaskediter.e.al.fun;

import android.media.AudioManager;

/**
 * Audio focus listener 音频焦点监听器
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final AlarmKlaxon klaxon; // Holds the outer class

	/**
	 * Constructor to get the outer class's this pointer. Subsequently whenever events are placed to this handler they are handled by the outer class.
	 * 
	 * @param k
	 *            this pointer of the outer class
	 */
	AudioFocusListener(AlarmKlaxon k) {
		klaxon = k;
	}

	/**
	 * Passes the audio focus change to the klaxon's handler.
	 * 
	 * @param focusChange
	 *            Audio focus parameters
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
		klaxon.mHandler.obtainMessage(2, focusChange, 0).sendToTarget();
	}
}
