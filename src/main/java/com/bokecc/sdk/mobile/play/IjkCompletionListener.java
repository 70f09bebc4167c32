/*
 * Completion listener for the ijk player. With more than one play copy and a copyIndex that is not
 * the last, it calls onStart(false, "buffering") instead of ending. Otherwise it stops progress
 * updates, stops the player and notifies onVideoEndListener.
 */
package com.bokecc.sdk.mobile.play;

import java.util.Collection;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkCompletionListener implements IMediaPlayer.OnCompletionListener {

	/** 播放器实例 */
	final DWIjkMediaPlayer player;

	IjkCompletionListener(DWIjkMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(IMediaPlayer mp) {
		if (player.mediaCopies != null && player.mediaCopies.getCopies().size() > 1) {
			Collection<String> copyValues = player.mediaCopies
					.getCopies().values();
			// Example: with 3 copies, copyIndex 1 passes 1 < 2 and restarts; copyIndex 2 ends
			// playback.
			if (player.copyIndex < copyValues.size() - 1) {
				player.onStart(false, "buffering");
				return;
			}
		}
		player.stopProgress();
		player.onStop();
		if (player.onVideoEndListener != null) {
			player.onVideoEndListener.onEnd(player);
		}
	}
}
