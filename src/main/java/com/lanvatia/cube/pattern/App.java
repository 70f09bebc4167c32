/*
 * Builds the user-identity part of a request from the shared AIConfig and turns it into a
 * one-field JSON object under userId. The constructor decides the id once. setUserId replaces a
 * null or empty id with android_sdk, so getUserId returns a non-null value after construction.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;
import com.lanvatia.cube.crash.IllegalUserIdException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数：应用信息，用户身份
 */
@NBSInstrumented
public class App {

	private AIConfig mConfig;
	private String userId;

	/**
	 * 
	 * 分配用户ID,建议用户更换设备后仍然保持同一ID
	 */
	public App(boolean assignUserId) {
		// This local variable shadows the field, which is set only through setUserId. With
		// assignUserId true, an empty configured id falls back to the device id. With assignUserId
		// false, an empty configured id throws IllegalUserIdException instead.
		String userId = getConfig().getUserId();
		if(assignUserId) { // 分配
			if (userId == null || "".equals(userId)) {
				setUserId(CoreService.getInstance().getDeviceId(null));
			} else {
				setUserId(userId);
			}
		} else {
			if (userId == null || "".equals(userId)) {
				throw new IllegalUserIdException();
			}
			setUserId(userId);
		}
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
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		if (userId == null||"".equals(userId)) {
			userId = "android_sdk";
		}
		this.userId = userId;
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject _j = new JSONObject();
		_j.put("userId", getUserId());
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
