/*
 * Prepared listener for the ijk player. It stores the prepared player and starts or pauses danmu
 * to match danmuStart. It may switch to a network data source, then seeks to the saved start or
 * begins playing when playback is wanted. Last, it may request detailed statistics and notifies
 * onPreparedListener.
 */
package com.bokecc.sdk.mobile.play;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

class IjkPreparedListener implements IMediaPlayer.OnPreparedListener {

	/** 播放器实例 */
	final DWIjkMediaPlayer player;

	IjkPreparedListener(DWIjkMediaPlayer player) {
		this.player = player;
	}

	/**
	 * 准备完成，继续判断是否要去start开始播放
	 */
	@Override
	public void onPrepared(IMediaPlayer mp) {
		player.mediaPlayer = mp;

		if (player.danmuStart) {
			player.danmuManager.start();
		} else {
			player.danmuManager.pause();
		}
		// Only when contentLength is not -1 is setDataSource(IMediaDataSource) looked up by
		// reflection. Players without that method skip it, and every reflection failure is
		// ignored.
		if (player.contentLength != -1) {
			// 播放器支持时改用网络数据源
			try {
				Method method = mp.getClass().getMethod("setDataSource",
						IMediaDataSource.class);
				if (method != null) {
					NetworkDataSource ds = new NetworkDataSource(player, player.playUrl);
					method.invoke(mp, ds);
				}
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (IllegalArgumentException e) {
			} catch (InvocationTargetException e) {
			}
		}

		if (player.isShouldPlay) {
			long seekTo = player.startPosition;
			// startPosition is cleared before use, so a later prepare reads 0 and does not seek
			// again.
			player.startPosition = 0;
			player.updateTimer();

			// A positive start seeks only and does not call onStart here; 0 or below may start the
			// buffer timer and then plays.
			if (seekTo > 0) {
				mp.seekTo(seekTo);
			} else {
				// 启动缓冲和拖拽统计
				if (player.bufferStatusTimer == null
						&& player.activityPausedTimes == 0
						&& !CCUtil.isNetworkAvailable(player.context)) {
					player.bufferStatusTimer = new Timer();
					// The task runs at once and then every 50 ms.
					player.bufferStatusTimer.schedule(new IjkBufferDragTask(player), 0, 50);
				}
				player.onStart(true , "");
			}
		}

		// 请求详细统计数据
		if (CCUtil.checkTimer4AccuratelyInfo(player.context)) {
			player.requestGlobalSpeedAndResponseTime();
		}

		if (player.onPreparedListener != null) {
			player.onPreparedListener.onPrepared();
		}
	}
}
