/*
 * Carries the app key and secret key, read from the shared AIConfig at construction, and turns
 * them into a JSON object. Whether a missing key is an error depends on
 * ChineseTextUtil.playerPrepared(), which toJsonObject checks separately for each key.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.util.ChineseTextUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class Key {

	static final String TAG = "Key";

	private String appKey;
	private String secretKey;
	private AIConfig mConfig;

	public Key() {
		setAppKey(getConfig().getAppKey());
		setSecretKey(getConfig().getSecretKey());
		
	}
	
	
	/**
	 * Fetches the AIConfig singleton on first use and caches it for later calls.
	 */
	private AIConfig getConfig() {
		if(mConfig==null){
			mConfig = AIConfig.getInstance();
		}
		return mConfig;
	}




	/**
	 * @return the appKey
	 */
	public String getAppKey() {
		return appKey;
	}

	/**
	 * @return the secretKey
	 */
	public String getSecretKey() {
		return secretKey;
	}

	/**
	 * @param appKey
	 *            the appKey to set
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * @param secretKey
	 *            the secretKey to set
	 */
	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject _j = new JSONObject();

		// When playerPrepared() is false, a null appKey passes. org.json's put with a null value
		// removes the key, so appKey is then absent from the output. The same holds for secretKey
		// below.
		if (ChineseTextUtil.playerPrepared() && getAppKey() == null) {
			throw new JSONException("appkey null.");
		}
		_j.put("appKey", getAppKey());

		if(ChineseTextUtil.playerPrepared()){
			if (getSecretKey() == null) {
				throw new JSONException("secretKey null.");
			}
		}
		_j.put("secretKey", getSecretKey());

		return _j;
	}

	@Override
	public String toString() {
		try {
			JSONObject _j = toJsonObject();
			return !(_j instanceof JSONObject) ? _j.toString() : NBSJSONObjectInstrumentation.toString(_j);
		} catch (Exception e) {
			return super.toString();
		}
	}
}
