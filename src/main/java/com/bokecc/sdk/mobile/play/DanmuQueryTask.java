/*
 * Runnable that fetches a danmu list with a GET request and reports to the player's
 * danmuQueryListener, which is re-read before each callback. An empty reply, an exception, or a
 * reply with success false each lead to onFail. A successful reply leads to onSuccess with one
 * DanmuInfo per data entry. A reply that lacks the success key triggers no callback at all.
 */
package com.bokecc.sdk.mobile.play;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.util.HttpUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 弹幕查询
 *
 */
@NBSInstrumented
class DanmuQueryTask implements Runnable {

    /** 当前播放器 */
    final DWIjkMediaPlayer player;

    /** 请求的URL */
    final String url;

    DanmuQueryTask(DWIjkMediaPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            String json = HttpUtil.retrieve(url, 5000, null, HttpUtil.HttpMethod.GET, false);
            // isEmpty covers both a null reply and an empty string.
            if (TextUtils.isEmpty(json)) {
                if (player.danmuQueryListener != null) {
                    player.danmuQueryListener.onFail("request fail");
                }
                return;
            }
            JSONObject danmuQueryResult = NBSJSONObjectInstrumentation.init(json);
            // Without a success key the method ends silently, so the listener never hears back for
            // that request.
            if (danmuQueryResult.has("success")) {
                boolean sucess = danmuQueryResult.optBoolean("success");
                if (sucess) { // 查询成功
                    ArrayList<DanmuInfo> list = new ArrayList<DanmuInfo>();
                    // A success reply without data still calls onSuccess, with an empty list.
                    if (danmuQueryResult.has("data")) {
                        JSONArray danmuArray = danmuQueryResult.getJSONArray("data");
                        for (int i = 0; i < danmuArray.length(); i++) {
                            DanmuInfo danmuInfo = new DanmuInfo();
                            // A data entry that is not an object throws here. The catch below then
                            // calls onFail, and the entries parsed so far are dropped.
                            JSONObject obj = danmuArray.getJSONObject(i);
                            danmuInfo.setContent(obj.optString("content"));
                            danmuInfo.setFc(obj.optString("fc"));
                            // optLong gives 0 for a missing pt, and optString gives an empty
                            // string for a missing content or fc.
                            danmuInfo.setPt(obj.optLong("pt"));
                            list.add(danmuInfo);
                        }
                    }
                    if (player.danmuQueryListener != null) {
                        // If onSuccess itself throws, the catch below also calls onFail for the
                        // same request.
                        player.danmuQueryListener.onSuccess(list);
                    }
                } else if (danmuQueryResult.has("msg")){ // 返回错误信息
                    String msg = danmuQueryResult.optString("msg");
                    // 通知返回结果
                    if (player.danmuQueryListener != null) {
                        player.danmuQueryListener.onFail(msg);
                    }
                } else {
                    // 通知返回结果
                    if (player.danmuQueryListener != null) {
                        player.danmuQueryListener.onFail("query danmu fail");
                    }
                }
            }
        } catch (Exception e) {
            if (player.danmuQueryListener != null) {
                // getMessage can be null, so onFail may receive null.
                player.danmuQueryListener.onFail(e.getMessage());
            }
        }
    }

}
