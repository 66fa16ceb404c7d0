package com.dalvevo.nfctaskediter.e.al.fun;

import android.media.MediaPlayer;

import daldenex.android.lib.log.LogUtil;

/**
 * 播放错误监听器 OnError listener. 
 */
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final AlarmKlaxon klaxon; // Holds the outer class

	/**
	 * Constructor to get the outer class's this pointer. Subsequently whenever events are placed to this handler they are handled by the outer class.
	 * 
	 * @param k
	 *            this pointer of the outer class
	 */
	PlayerErrorListener(AlarmKlaxon k) {
		klaxon = k;
	}

	/**
	 * Stops and releases the media player, clears the klaxon's reference to it and returns true
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		LogUtil.error("appdev/nfc", AlarmKlaxon.TAG_ASSIST + "Error occurred while playing audio.");
		mp.stop();
		mp.release();
		klaxon.mMediaPlayer = null;
		return true;
	}
}
