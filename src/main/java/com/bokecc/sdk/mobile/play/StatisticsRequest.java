/*
 * Runnable that fetches statistics with a GET request and passes the outcome to the shared
 * collector's resultCallback. An empty reply gives an error message, an accuracy key gives
 * success, and an error key gives its text as the error. Exceptions, and replies with neither key,
 * produce no callback.
 */
package com.bokecc.sdk.mobile.play;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.util.HttpUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

// 向服务器发送统计信息的线程
@NBSInstrumented
class StatisticsRequest implements Runnable {

	/** 要发送的请求url */
	final String url;

	/** 统计信息 */
	final InfoCollector collector;

	StatisticsRequest(InfoCollector sharedStatistics, String url) {
		this.collector = sharedStatistics;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			String result = HttpUtil.retrieve(url, 5000 , null , HttpUtil.HttpMethod.GET , false);
			if (TextUtils.isEmpty(result)) {
				if (collector.resultCallback != null) {
					collector.resultCallback.onError("statistics result is null");
				}
				return;
			}
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json.has("accuracy")) { // 返回的是精细化的结果
				// optJSONArray gives null when accuracy is not an array, and that null is passed
				// to onSuccess.
				JSONArray result2 = json.optJSONArray("accuracy");
				// 通知返回结果
				if (collector.resultCallback != null) {
					collector.resultCallback.onSuccess(result2);
				}
			} else if (json.has("error")) { // 返回错误信息
				// optString turns a non-string error value into its string form.
				String error = json.optString("error");
				// 通知返回结果
				if (collector.resultCallback != null) {
					collector.resultCallback.onError(error);
				}
			}
		} catch (Exception e) { // 忽略异常
		}
	}

}
