/*
 * Seek-complete listener bound to a player; its callback does nothing.
 */
package com.bokecc.sdk.mobile.play;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

	/** 播放器实例 */
	final DWMediaPlayer player;

	SeekCompleteListener(DWMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
	}
}
