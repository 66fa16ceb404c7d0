/*
 * Completion listener that rewinds the finished MediaPlayer to position 0, so a later start()
 * plays from the beginning. It does not restart playback itself.
 */
package com.dalvevo.nfcshareport.main;

import android.media.MediaPlayer;

class PlaybackLoopListener implements MediaPlayer.OnCompletionListener {
	
	final ZxingCapActivity activity;

	PlaybackLoopListener(ZxingCapActivity activity) {
		this.activity = activity;
	}

	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}

}
