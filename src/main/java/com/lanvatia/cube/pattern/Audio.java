package com.lanvatia.cube.pattern;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数：录音参数
 */
@NBSInstrumented
public class Audio {

	private int channel;// 1
	private AudioCompress compress;
	private AudioType audioType;
	private int sampleBytes;// 采样字节
	private int sampleRate;// 16000，采样率

	/**
	 * Defaults are mono, 2 bytes per sample, 16000 Hz wav with speex compression; uncompressed
	 * that is 16000 × 2 × 1 = 32000 bytes per second.
	 */
	public Audio() {
		setAudioType(AudioType.wav);
		setChannel(1);
		setSampleBytes(2);
		setSampleRate(16000);
		setCompress(AudioCompress.speex);

	}

	/**
	 * @return the audioType
	 */
	public AudioType getAudioType() {
		return audioType;
	}

	/**
	 * @return the channel
	 */
	public int getChannel() {
		return channel;
	}

	/**
	 * @return the compress
	 */
	public AudioCompress getCompress() {
		return compress;
	}

	/**
	 * @return the sampleBytes
	 */
	public int getSampleBytes() {
		return sampleBytes;
	}

	/**
	 * @return the sampleRate
	 */
	public int getSampleRate() {
		return sampleRate;
	}

	/**
	 * @param audioType
	 *            the audioType to set
	 */
	public void setAudioType(AudioType audioType) {
		this.audioType = audioType;
	}

	/**
	 * @param channel
	 *            the channel to set
	 */
	public void setChannel(int channel) {
		this.channel = channel;
	}

	/**
	 * @param compress
	 *            the compress to set
	 */
	public void setCompress(AudioCompress compress) {
		this.compress = compress;
	}

	/**
	 * @param sampleBytes
	 *            the sampleBytes to set
	 */
	public void setSampleBytes(int sampleBytes) {
		this.sampleBytes = sampleBytes;
	}

	/**
	 * @param sampleRate
	 *            the sampleRate to set
	 */
	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject _j = new JSONObject();
		_j.put("audioType", getAudioType());
		_j.put("channel", getChannel());
		_j.put("sampleBytes", getSampleBytes());
		_j.put("sampleRate", getSampleRate());
		// A null compress throws NullPointerException here rather than JSONException.
		_j.put("compress", getCompress().toString());
		return _j;
	}

	/**
	 * Any exception from toJsonObject is swallowed and Object's default string is returned
	 * instead.
	 */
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
