/*
 * Runnable that sends an HTTP HEAD request to the player's play URL and stores the reported length
 * in the player's contentLength. Any exception is swallowed, so contentLength then keeps its
 * earlier value.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.util.SSLClient;

import java.net.HttpURLConnection;
import java.net.URL;

class ContentLengthFetcher implements Runnable {

	/** 播放器实例 */
	final DWMediaPlayer player;

	ContentLengthFetcher(DWMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(player.playUrl);
			HttpURLConnection connection = SSLClient.getUrlConnection(player.playUrl, url);
			connection.setRequestMethod("HEAD");
			// Redirects are followed, so the length is that of the final reply.
			connection.setInstanceFollowRedirects(true);
			connection.connect();
			// getContentLength returns -1 when the reply has no usable length header, and that -1
			// is stored as well.
			int contentLength = connection.getContentLength();
			player.contentLength = contentLength;
			connection.disconnect();
		} catch (Exception e) {
		}
	}

}
