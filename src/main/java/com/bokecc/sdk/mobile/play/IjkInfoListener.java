/*
 * Info listener for the ijk player. It maps buffering start and end to the player's buffer
 * callbacks, and video or audio rendering start to a screenshot or audio step; video start also
 * reports a view record. These four codes return true as handled, and any other code returns
 * false.
 */
package com.bokecc.sdk.mobile.play;

import android.media.MediaPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkInfoListener implements IMediaPlayer.OnInfoListener {

	final DWIjkMediaPlayer player;

	IjkInfoListener(DWIjkMediaPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			player.onBufferStart();
			return true;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			player.onBufferEnd();
			return true;
		case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			player.screenShot();
			player.statisticsService.onReportViewrecord();
			return true;
		case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
			player.screenAudio();
			return true;
		}
		return false;
	}

}
