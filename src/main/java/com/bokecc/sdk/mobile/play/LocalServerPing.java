/*
 * Runnable that sends a GET to the player's local server port on 127.0.0.1. If the response is
 * null, it reports error -15 to the player's error listener.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.util.HttpUtil;

class LocalServerPing implements Runnable {

	/** 播放器实例 */
	final DWMediaPlayer player;

	LocalServerPing(DWMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		String response = HttpUtil.retrieve("http://127.0.0.1:" + player.localServerPort,
				5000, null, HttpUtil.HttpMethod.GET);
		if (response == null) {
			if (player.errorListener != null) {
				player.errorListener.onError(player, -15, -1);
			}
		}
	}

}
