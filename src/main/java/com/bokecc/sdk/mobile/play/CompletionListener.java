/*
 * Completion listener bound to a player; its callback does nothing when playback finishes.
 */
package com.bokecc.sdk.mobile.play;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	/** 播放器实例 */
	final DWMediaPlayer player;

	CompletionListener(DWMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}
}
