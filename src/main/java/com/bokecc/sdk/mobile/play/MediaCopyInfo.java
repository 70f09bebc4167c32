/*
 * Parses a play-route JSON object into a description and a map from priority to play URL,
 * optionally converting each URL to HTTPS. The map iterates from the highest priority down. The
 * no-argument constructor leaves both fields null.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.util.HttpUtil;

import java.util.Collections;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放线路信息
 *
 */
class MediaCopyInfo {

    /** 线路所对应的说明 */
    private String desp;

    /** 线路的播放地址 */
    private TreeMap<Integer , String> copies;

	/**
	 * 构造方法
	 *
	 * @param json 播放线路json数据
	 */
	public MediaCopyInfo(JSONObject json , boolean isHttps) throws JSONException {
        // getString and getJSONArray throw JSONException when desp or copies is missing or has the
        // wrong type, so no object is built.
        desp = json.getString("desp");
        // reverseOrder makes iteration run from highest priority down: priorities 1, 3, 2 iterate
        // as 3, 2, 1.
        TreeMap<Integer , String> treeMap = new TreeMap<Integer , String>(Collections.reverseOrder());
        JSONArray array = json.getJSONArray("copies");
        for (int i = 0; i < array.length(); i++) {
            JSONObject copy = array.getJSONObject(i);
            String playUrl = isHttps ? HttpUtil.getHttpsUrl(copy.getString("playurl")) : copy.getString("playurl");
            // A repeated priority keeps only the later URL, because put replaces the earlier
            // value.
            treeMap.put(copy.getInt("priority") , playUrl);
        }
        copies = treeMap;
	}

    /**
     * 获得排序后的线路(从默认线路降序排序)
     *
     * @return 线路
     */
    public TreeMap<Integer , String> getCopies() {
        return copies;
    }

    /**
     * 获得线路说明
     *
     * @return 线路说明
     */
    public String getDesp() {
        return desp;
    }

	/**
	 * 无参构造函数
	 */
	public MediaCopyInfo() {
	}
}
