/*
 * Turns a list of NativeResource entries into a JSON object keyed by each entry's core type. Each
 * value names its resource path and an optional language-model path. The object also holds an
 * enable flag, which the constructor sets so that it is written as 1. Checks for an undefined core
 * type and a missing resource file apply only while ChineseTextUtil.playerPrepared() returns true.
 */
package com.lanvatia.cube.pattern;

import android.util.Log;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.util.ChineseTextUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class Native {

	static final String TAG = "Native";

	private boolean enable;
	private List<NativeResource> nativeResources;

	public Native(List<NativeResource> nativeResources) {
		Log.d(TAG, "nativeResources->" + nativeResources);
		setEnable(true);
		setNativeResources(nativeResources);
	}

	/**
	 * @return the nativeResources
	 */
	public List<NativeResource> getNativeResources() {
		return nativeResources;
	}

	/**
	 * @return the enable
	 */
	public boolean isEnable() {
		return enable;
	}

	/**
	 * @param enable
	 *            the enable to set
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * @param nativeResources
	 *            the nativeResources to set
	 */
	public void setNativeResources(List<NativeResource> nativeResources) {
		this.nativeResources = nativeResources;
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject _j = new JSONObject();
		_j.put("enable", isEnable() ? 1 : 0);
		// A null or empty list yields only the enable flag.
		if (nativeResources == null || nativeResources.isEmpty()) {
			return _j;
		}

		File file = null;
		for (NativeResource nativeResource : nativeResources) {
			CoreType coreType = nativeResource.getCoreType();

			String resDir = nativeResource.getResDir();
			String resName = nativeResource.getResName();
			String lmResDir = nativeResource.getLmResDir();
			String lmResName = nativeResource.getLmResName();

			if (ChineseTextUtil.playerPrepared() && coreType == null) {
				throw new JSONException("CoreType undefined.");
			}

			// File(parent, child) throws on a null resName, and that is reported as a
			// JSONException naming the core type. A null resDir is allowed and resolves resName on
			// its own.
			try {
				file = new File(resDir, resName);
			} catch (Exception e) {
				throw new JSONException(coreType + " resource not exist!");
			}

			if(ChineseTextUtil.playerPrepared()){
				if (!file.exists()) {
					throw new JSONException("native resource of "+coreType+" not exist!");
				}
			}
			
			Log.d(TAG, "coreType->" + coreType);
			JSONObject resj = new JSONObject();
			resj.put("resDirPath", file.getAbsolutePath());
			// The language-model entry is added only when both its directory and its name are set.
			// It reuses the same file variable and puts a File object rather than a string.
			if (null != lmResDir && null != lmResName) {
				file = new File(lmResDir, lmResName);
				resj.put("reslm", file.getAbsoluteFile());
			}
			// Entries that share a core type overwrite each other, so the last one in the list
			// wins.
			_j.put(coreType.toString(), resj);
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
