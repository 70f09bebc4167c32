/*
 * Timer task that refreshes player buffering and drag state, then reports one statistics event.
 */
package com.bokecc.sdk.mobile.play;

import java.util.TimerTask;

class BufferDragTask extends TimerTask {

	/** 播放器实例 */
	final DWMediaPlayer player;

	BufferDragTask(DWMediaPlayer player) {
		this.player = player;
	}
	
	@Override
	public void run() { 
		player.updateBuffering();
		player.updateDragState(); 
		long curTime = System.currentTimeMillis();
		// A null lastBufferTime, or one 1000 ms or more away, gives buffereddrag; 400 ms ago gives
		// unbuffereddrag.
		if (player.lastBufferTime == null || Math.abs(curTime - player.lastBufferTime) >= 1000) {
			player.reportStatisticsInfo("buffereddrag");
		} else {
			player.reportStatisticsInfo("unbuffereddrag");
		}
	}
}
