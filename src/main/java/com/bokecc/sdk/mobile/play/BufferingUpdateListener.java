/*
 * Buffering-progress listener that keeps a reference to its player but ignores every update.
 */
package com.bokecc.sdk.mobile.play;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

	/** 播放器实例 */
	final DWMediaPlayer player;

	BufferingUpdateListener(DWMediaPlayer player) {
		this.player = player; 
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

}
