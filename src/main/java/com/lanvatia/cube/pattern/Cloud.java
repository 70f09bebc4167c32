/*
 * Holds cloud connection settings and renders them as a JSON object. Every constructor chains down
 * to the six-argument one, which fills all fields through the setters and sets enable to true.
 * Omitted arguments default to the WebSocket protocol, a connect timeout of 20, a server timeout
 * of 60, an empty server list and a useServerTime of 0. toJsonObject and toString read the fields
 * at call time, so setter changes made after construction appear in the output.
 */
package com.lanvatia.cube.pattern;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class Cloud {

	private boolean enable;
	private String server;
	private Protocol protocol;
	private String serverList;
	private int connectTimeout; // 20
	private int serverTimeout; // 60 , default = 60
	private int useServerTime; // 0 , default =0

	public Cloud(String server) {
		// Example: Cloud(s) goes to Cloud(s, WEBSOCKET), then to (s, WEBSOCKET, 20, 60). It ends
		// in the six-argument form with serverList "" and useServerTime 0.
		this(server, Protocol.WEBSOCKET);
	}

	public Cloud(String server, Protocol protocol) {
		this(server, protocol, 20, 60);
	}

	/**
	 * Routes through the constructor that takes a String serverList, so protocol becomes WEBSOCKET
	 * and useServerTime becomes 0.
	 */
	public Cloud(String server, int connectTimeout, int serverTimeout) {
		this(server, "", connectTimeout, serverTimeout);
	}

	public Cloud(String server, Protocol protocol, int connectTimeout,
			int serverTimeout) {
		this(server, protocol, "", connectTimeout, serverTimeout, 0);
	}

	public Cloud(String server, int connectTimeout, int serverTimeout,
			int useServerTime) {
		this(server, "", connectTimeout, serverTimeout, useServerTime);
	}

	public Cloud(String server, String serverList, int connectTimeout,
			int serverTimeout) {
		this(server, Protocol.WEBSOCKET, serverList, connectTimeout,
				serverTimeout, 0);
	}

	public Cloud(String server, String serverList, int connectTimeout,
			int serverTimeout, int useServerTime) {
		this(server, Protocol.WEBSOCKET, serverList, connectTimeout,
				serverTimeout, useServerTime);
	}

	/**
	 * @param server
	 *            : cloud server address
	 * @param protocol
	 * @param serverList
	 * @param connectTimeout
	 *            : timeout of cloud connection
	 * @param serverTimeout
	 *            : timeout of cloud server setting
	 * @param useServerTime
	 */
	public Cloud(String server, Protocol protocol, String serverList,
			int connectTimeout, int serverTimeout, int useServerTime) {
		setEnable(true);
		setServer(server);
		setProtocol(protocol);
		setServerList(serverList);
		setConnectTimeout(connectTimeout);
		setServerTimeout(serverTimeout);
		setUseServerTime(useServerTime);
	}

	/**
	 * @return the connectTimeout
	 */
	public int getConnectTimeout() {
		return connectTimeout;
	}

	/**
	 * @return the protocol
	 */
	public Protocol getProtocol() {
		return protocol;
	}

	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}

	/**
	 * @return the serverList
	 */
	public String getServerList() {
		return serverList;
	}

	public int getServerTimeout() {
		return serverTimeout;
	}

	/**
	 * @return the useServerTime
	 */
	public int getUseServerTime() {
		return useServerTime;
	}

	/**
	 * @return the enable
	 */
	public boolean isEnable() {
		return enable;
	}

	/**
	 * @param connectTimeout
	 *            the connectTimeout to set
	 */
	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	/**
	 * @param enable
	 *            the enable to set
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * @param protocol
	 *            the protocol to set
	 */
	public void setProtocol(Protocol protocol) {
		this.protocol = protocol;
	}

	/**
	 * @param server
	 *            the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @param serverList
	 *            the serverList to set
	 */
	public void setServerList(String serverList) {
		this.serverList = serverList;
	}

	public void setServerTimeout(int serverTimeout) {
		this.serverTimeout = serverTimeout;
	}

	/**
	 * @param useServerTime
	 *            the useServerTime to set
	 */
	public void setUseServerTime(int useServerTime) {
		this.useServerTime = useServerTime;
	}

	/**
	 * A null server aborts with JSONException after enable has been put, so no partial object is
	 * returned. protocol is written as its getValue number and is omitted when null. serverList is
	 * omitted only when null, so the constructors' empty string still appears as an empty value.
	 */
	public JSONObject toJsonObject() throws JSONException {
		JSONObject _j = new JSONObject();
		// enable is written as 1 or 0 rather than as a JSON boolean.
		_j.put("enable", isEnable() ? 1 : 0);
		if (getServer() == null) {
			throw new JSONException("cloud server is null.");
		}

		_j.put("server", getServer());

		if (getProtocol() != null) {
			_j.put("protocol", getProtocol().getValue());
		}

		if (getServerList() != null) {
			_j.put("serverList", getServerList());
		}

		_j.put("connectTimeout", getConnectTimeout());

		_j.put("serverTimeout", getServerTimeout());

		_j.put("useServerTime", getUseServerTime());

		return _j;
	}

	@Override
	public String toString() {
		try {
			JSONObject _j = toJsonObject();
			// _j is always a JSONObject here, so the instrumentation branch is taken. Any
			// exception, such as the null-server JSONException, falls back to Object's default
			// string.
			return !(_j instanceof JSONObject) ? _j.toString() : NBSJSONObjectInstrumentation.toString(_j);
		} catch (Exception e) {
			return super.toString();
		}
	}
}
