package com.dalvevo.nfcshareport.nfc;

import android.media.MediaPlayer;

/**
 * Releases the player of a write result's sound once it has played.
 */
class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
	@Override
	public void onCompletion(MediaPlayer player) {
		player.release();
	}
}
