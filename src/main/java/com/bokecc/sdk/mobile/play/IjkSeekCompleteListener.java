/*
 * Seek-complete listener for the ijk player that takes a screenshot and reports a view record
 * after each seek.
 */
package com.bokecc.sdk.mobile.play;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

	/** 播放器实例 */
	final DWIjkMediaPlayer player;

	IjkSeekCompleteListener(DWIjkMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onSeekComplete(IMediaPlayer mp) {
		player.screenShot();
		player.statisticsService.onReportViewrecord();
	}
}
