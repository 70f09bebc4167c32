/*
 * Reads the provision file path from the shared AIConfig when constructed and turns it into a JSON
 * object under provision. toString falls back to Object's default text when the path is null.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class Provision {

	private String provisionPath;
	private AIConfig mConfig;


	public Provision() {
			setProvisionPath(getConfig().getProvisionFile());	
	}
	
	/**
	 * Fetches the AIConfig singleton on first use and caches it.
	 */
	private AIConfig getConfig() {
		if(mConfig==null){
			mConfig = AIConfig.getInstance();
		}
		return mConfig;
	}

	/**
	 * @return the provisionPath
	 */
	public String getProvisionPath() {
		return provisionPath;
	}

	/**
	 * @param provisionPath the provisionPath to set
	 */
	public void setProvisionPath(String provisionPath) {
		this.provisionPath = provisionPath;
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject _j = new JSONObject();

		// Only null is rejected. An empty path is written as it is, and the file is not checked on
		// disk here.
		if(getProvisionPath()==null){
			throw new JSONException("provision file not exist!");
		}else{
			_j.put("provision", getProvisionPath());
		}
		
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
