/*
 * Error listener for the ijk player. A what code of -10000 is treated as a buffer end and reported
 * as handled. Any other code goes to the retry path, which resets position and buffering state,
 * stops the player and restarts it later. Once retryTime retries are used up, it reports a play
 * error.
 */
package com.bokecc.sdk.mobile.play;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Timer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkErrorListener implements IMediaPlayer.OnErrorListener {

	/** 播放器实例 */
	final DWIjkMediaPlayer player;

	IjkErrorListener(DWIjkMediaPlayer player) {
		this.player = player;
	}

	private boolean handleWaitingResumeError() {
		player.onBufferEnd();
		return true;
	}

	private boolean handlePlayError(IMediaPlayer mp, int extra) {
		// Example: with retryTime 3 the first three errors retry, and the fourth reaches the
		// failure branch.
		if (player.currentRetryTime < player.retryTime) { // 播放错误时重连
			player.currentRetryTime++;
			player.currentPosition = 0L;
			// 启动缓冲状态图
			if (player.bufferingView != null) {
				player.bufferingView.setVisibility(View.VISIBLE);
			}
			player.isBufferFull = false;
			// 启动缓冲和拖拽统计
			player.lastBufferTime = null;
			if (player.bufferStatusTimer == null
					&& player.activityPausedTimes == 0
					&& !CCUtil.isNetworkAvailable(player.context)) {
				player.bufferStatusTimer = new Timer();
				// The buffer timer only starts when none is running and activityPausedTimes is 0;
				// the task runs at once and then every 50 ms.
				player.bufferStatusTimer.schedule(new IjkBufferDragTask(player), 0, 50);
			}
			player.stopProgress();
			player.onStop();
			// 每次重试需要延迟一定时间
			// Restarts 1000 ms later on the main thread, which is not blocked meanwhile.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					player.onStart(true , "");
				}
			}, 1000);
			return true;
		} else { // 重试次数到达预定值时, 代表播放失败了
			if (player.errorListener != null) {
				// An extra equal to CODE_ERROR_PLAYVIDEO_BASE produces no callback and no stop
				// call, only the false result.
				if (extra != CCError.CODE_ERROR_PLAYVIDEO_BASE) {
					player.errorListener.onError(player,
							CCError.CODE_ERROR_PLAYVIDEO, -1);
					player.onStop();
				}
			}
			return false;
		}
	}

	@Override
	public boolean onError(IMediaPlayer mp, final int what, final int extra) {
		if (what == -10000) {
			return handleWaitingResumeError();
		} else {
			return handlePlayError(mp, extra);
		}
	}
}
