/*
 * Turns events from the HMS push library into app actions. onToken passes each token to
 * registerPushId, which posts it to the server along with the stored username and User.getToken();
 * PushRegisterCallback only logs the reply. onPushMsg parses pass-through JSON and rebroadcasts
 * logout and lock commands locally. onEvent dismisses clicked notifications and opens the IM
 * conversation named in the notification payload. No state is kept between calls.
 */
package com.obdera.lilyenglish.hms;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.hms.support.api.push.PushReceiver;
import com.obdera.lilyenglish.MainActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import model.Bean.ResponseBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.SPUtil;
import model.Utils.SystemUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方应用自行实现一个类，继承PushReceiver，然后重写对应的事件方法。
 */
@NBSInstrumented
public class HUAWEIPushRevicer extends PushReceiver {

    /**
     * 上报集成华为push的token
     */
    private void registerPushId(Context context, String token) {
        // The body is a flat JSON object: username from SPUtil (an empty string if none is
        // stored), the fixed pushType "3", and the token as pushId.
        Map map = new HashMap();
        map.put("username", SPUtil.get("username", ""));
        map.put("pushType", "3");
        map.put("pushId", token);
        JSONObject json = new JSONObject(map);
        LogUtil.log_I("cxd", "object:" + NBSJSONObjectInstrumentation.toString(json));
        // The outcome only reaches PushRegisterCallback, which logs it, so a failed registration
        // is not retried anywhere here.
        HttpUtils.postJson(context, ResponseBean.class, "https://api.service.example/api/push/register",
                NBSJSONObjectInstrumentation.toString(json), User.getToken(),
                new PushRegisterCallback(this));

    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        LogUtil.log_I("cxd", "收到通知栏消息点击事件,event:" + event);
        // Only opened and button-click events dismiss a notification; pushNotifyId defaults to 0
        // when absent, and 0 means there is nothing to cancel.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            LogUtil.log_I("cxd", "收到通知栏消息点击事件,notifyId:" + notifyId);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);


            }
        }
        // From here on the payload is handled for every event type, not only the two above; a
        // missing pushMsg ends the method after the superclass has seen the event.
        String bundle = extras.getString("pushMsg");
        super.onEvent(context, event, extras);
        LogUtil.log_I("cxd", "收到通知栏消息点击事件,message:" + bundle);
        if (bundle == null) {
            return;
        }

        try {
            // A key that repeats in a later element overwrites the earlier value. For example
            // [{"type":"im"},{"imType":"TEAM"},{"teamId":"7"}] flattens to type=im, imType=TEAM,
            // teamId=7.
            JSONArray array = NBSJSONArrayInstrumentation.init(bundle);
            HashMap<String, String> map = new HashMap<>();
            // 每个元素只取第一个键值对
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Iterator<String> keys = object.keys();
                if (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, object.getString(key));
                }
            }
            LogUtil.log_I("cxd", "map:" + map.toString());

            JSONObject json = new JSONObject(map);
            // getString throws JSONException when type is missing, which jumps to the catch and
            // skips all routing.
            String type = json.getString("type");
            // 判断是否为IM消息
            if ("im".equals(type)) {
                // 应用状态不为3时通过MainActivity打开
                if (3 != SystemUtil.getAppSatus(context, "com.obdera.lilyenglish")) {
                    // Routes through MainActivity with TYPE_GOTO 1001 and the id that imType
                    // selects. An imType other than TEAM or PERSON still passes imType, but with
                    // no id; a missing imType or id throws before startActivity.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("TYPE_GOTO", 1001);
                    String imType = json.getString("imType");
                    if ("TEAM".equals(imType)) {
                        intent.putExtra("teamId", json.getString("teamId"));
                    } else if ("PERSON".equals(imType)) {
                        intent.putExtra("userAccid", json.getString("userAccid"));
                    }
                    intent.putExtra("imType", imType);
                    // A receiver's context has no task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Uri uri = Uri.parse("info://");
                    String action = "com.obdera.lilyenglish.TEAM";
                    Intent intent = new Intent(action, uri);
                    intent.putExtra("TYPE_GOTO", 1001);
                    String imType = json.getString("imType");
                    if ("TEAM".equals(imType)) {
                        intent.putExtra("teamId", json.getString("teamId"));
                    } else if ("PERSON".equals(imType)) {
                        intent.putExtra("userAccid", json.getString("userAccid"));
                    }
                    intent.putExtra("imType", imType);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
            LogUtil.log_I("cxd", "type:" + type);
        } catch (JSONException e) {
            // Only JSONException is caught; a bad payload is printed and logged, and the event is
            // otherwise dropped.
            e.printStackTrace();
            LogUtil.log_I("cxd", "e:" + e);
        }


    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        // The catch-all below covers both UTF-8 decoding and JSON parsing or missing-field errors.
        try {
            String content = new String(msg, "UTF-8");
            LogUtil.log_I("cxd", "content:" + content);
            JSONObject json = NBSJSONObjectInstrumentation.init(content);
            String type = json.getString("type");
            // LocalBroadcastManager delivers only to receivers registered with it in this process;
            // the server's pushMsg text travels along.
            if (type.equals("logout")) {
                String pushMsg = json.getString("pushMsg");
                Intent intentObj = new Intent("com.obdera" +
                        ".lilyenglish.logout");
                intentObj.putExtra("type", "logout");
                intentObj.putExtra("pushMsg", pushMsg);
                LocalBroadcastManager localBroadcastManager =
                        LocalBroadcastManager.getInstance(context);
                localBroadcastManager.sendBroadcast(intentObj);
            }

            if (type.equals("lock")) {
                // All three fields are read before any extra is set, so a payload missing one of
                // them throws and no lock broadcast goes out.
                Intent lock = new Intent("com.obdera.lilyenglish.timeout");
                int courseRecordId = json.getInt("courseRecordId");
                int lessonId = json.getInt("lessonId");
                boolean hasNext = json.getBoolean("hasNext");
                lock.putExtra("type", "lock");
                lock.putExtra("hasNext", hasNext);
                lock.putExtra("courseRecordId", courseRecordId);
                lock.putExtra("lessonId", lessonId);
                LocalBroadcastManager localBroadcastManager =
                        LocalBroadcastManager.getInstance(context);
                localBroadcastManager.sendBroadcast(lock);
            }


            LogUtil.log_I("cxd", "收到PUSH透传消息,消息内容为:" +
                    "type=" + type
            );
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log_I("cxd", "Exception:" + e);

        }
        // Returns false whatever type arrived and whether or not parsing failed.
        return false;

    }


    @Override
    public void onToken(Context context, String token, Bundle extras) {
        LogUtil.log_I("cxd", "get token:" + token);
        // Every token delivery, repeats included, triggers a fresh server registration.
        registerPushId(context, token);
    }

    /**
     * Changes in push state are ignored.
     */
    @Override
    public void onPushState(Context context, boolean pushState) {

    }
}
