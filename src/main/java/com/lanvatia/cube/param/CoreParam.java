/*
 * Base for engine parameter holders, keeping a JSON config string, an online flag and a serial
 * number alongside the core service and its config, from which subclasses build create and launch
 * parameter strings.
 */
package com.lanvatia.cube.param;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;

import org.json.JSONException;

abstract public class CoreParam {

	protected CoreService coreService = CoreService.getInstance();

	protected String jsonConfig;

	/**
	 * Field initializers run in declaration order, so coreService is already set when its config
	 * is read here.
	 */
	protected AIConfig mConfig = coreService.getConfig();

	protected boolean isOnline;

	protected String serialNumber;

	public AIConfig getConfig() {
		AIConfig ret = mConfig;
		// Falls back to the AIConfig instance when the core service had no config, and caches it.
		if (ret == null)
			ret = mConfig = AIConfig.getInstance();
		return ret;
	}

	public String getJsonConfig() {
		return jsonConfig;
	}

	/**
	 * In offline mode a missing serial number is fetched lazily from the core service.
	 * 
	 * @return the serial number, may be null
	 */
	public String getSerialNumber() {
		if (serialNumber == null && !isOnline())
			serialNumber = coreService.getSerialNumber(null);
		return serialNumber;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setJsonConfig(String jsonConfig) {
		this.jsonConfig = jsonConfig;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	abstract public String getCoreCreateParams() throws JSONException;

	abstract public String getCoreLaunchParams() throws JSONException;
}
