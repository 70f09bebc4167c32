/*
 * Buffering-progress listener for the ijk player that keeps its player but ignores every update.
 */
package com.bokecc.sdk.mobile.play;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkBufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {

	/** 播放器实例 */
	final DWIjkMediaPlayer player;

	IjkBufferingUpdateListener(DWIjkMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onBufferingUpdate(IMediaPlayer mp, int percent) {
	}
}
