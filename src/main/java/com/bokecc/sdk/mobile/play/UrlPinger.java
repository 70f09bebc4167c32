/*
 * Runnable that sends one GET request to a URL, discarding the reply and any exception.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.util.HttpUtil;

/**
 * 发送ping的请求
 *
 */
final class UrlPinger implements Runnable {

	/** 请求的URL */
	final String url;

	UrlPinger(String url) {
		this.url = url;
	}

	@Override
	public void run() {
		try {
			HttpUtil.retrieve(url, 5000, null, HttpUtil.HttpMethod.GET, false);
		} catch (Exception e) {
		}
	}

}
