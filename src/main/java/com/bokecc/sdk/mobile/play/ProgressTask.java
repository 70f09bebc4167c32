/*
 * Timer task whose every run asks the player to update its playback progress.
 */
package com.bokecc.sdk.mobile.play;

import java.util.TimerTask;

class ProgressTask extends TimerTask {

	/** 播放器实例 */
	final DWMediaPlayer player;

	ProgressTask(DWMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		player.updateProgress();
	}
}
