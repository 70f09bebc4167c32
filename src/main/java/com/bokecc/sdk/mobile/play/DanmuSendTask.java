/*
 * Runnable that sends a danmu by a GET request to a prebuilt URL and reports the outcome to its
 * own listener, which may be null. An empty reply, an exception or success false call onFail;
 * success true calls onSuccess. A reply without a success key makes no call.
 */
package com.bokecc.sdk.mobile.play;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.util.HttpUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

/**
 * 弹幕发送
 *
 */
@NBSInstrumented
class DanmuSendTask implements Runnable {

    /** 当前播放器 */
    final DWIjkMediaPlayer player;

    /** 请求的URL */
    final String url;

    /** 发送弹幕监听器 */
    final OnSendDanmuListener listener;

    DanmuSendTask(DWIjkMediaPlayer player, String url, OnSendDanmuListener listener) {
        this.player = player;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            String json = HttpUtil.retrieve(url, 5000, null, HttpUtil.HttpMethod.GET, false);
            if (TextUtils.isEmpty(json)) {
                if (listener != null) {
                    listener.onFail("request fail");
                }
                return;
            }

            JSONObject danmuSendResult = NBSJSONObjectInstrumentation.init(json);
            if (danmuSendResult.has("success")) {
                // optBoolean is true only for boolean true or the string "true"; any other value
                // takes the failure branches.
                boolean sucess = danmuSendResult.optBoolean("success");
                if (sucess) { // 发送成功
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else if (danmuSendResult.has("msg")){ // 返回错误信息
                    // msg may be an empty string if the server sends one, and it is passed on
                    // unchanged.
                    String msg = danmuSendResult.optString("msg");
                    // 通知返回结果
                    if (listener != null) {
                        listener.onFail(msg);
                    }
                } else {
                    // 通知返回结果
                    if (listener != null) {
                        listener.onFail("send danmu fail");
                    }
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                // getMessage can be null, so onFail may receive null here.
                listener.onFail(e.getMessage());
            }
        }
    }

}
